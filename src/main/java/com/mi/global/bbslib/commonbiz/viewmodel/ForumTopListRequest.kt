package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.convertToForumDetailTopListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the posts of a forum tab (board id, the tab type's key, sort type, size and cursor) into
 * topListResult, in the forum detail top list shape.
 */
class ForumTopListRequest(
    private val viewModel: ForumDetailViewModel,
    private val boardId: Int,
    private val type: TabType,
    private val sortType: Int,
    private val limit: Int,
    private val after: String,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val result = withContext(Dispatchers.IO) {
            ApiServices.awaitCall(
                ApiServices.getForumApiService2().getXfcTopGoodRecommendList(boardId, type.key, sortType, limit, after)
            )
        }
        viewModel.topListResult.value = result.convertToForumDetailTopListModel()
    }
}
