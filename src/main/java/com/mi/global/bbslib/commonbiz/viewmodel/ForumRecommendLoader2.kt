package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.convertToForumDetailTopListModel
import com.mi.global.bbslib.commonbiz.network.repos.ForumRecommendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal class ForumRecommendLoader2(
    private val viewModel: ActionViewModel,
    private val boardId: Int,
    private val type: TabType,
    private val sortType: Int,
    private val limit: Int,
    private val after: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val repository = viewModel.repository
        // The tab type is sent as its key rather than the enum itself.
        val value = type.key
        val result = withContext(
            Dispatchers.IO
        ) { ForumRecommendCoroutine(repository, boardId, value, sortType, limit, after)() }
        // The recommend list is converted to the forum detail top list shape before posting, so
        // observers of resultLiveData receive that type and never the raw
        // XfcForumRecommendListModel.
        viewModel.resultLiveData.value = result.convertToForumDetailTopListModel()
    }
}
