/*
 * Loads a page of a board's recommended forum list on the IO dispatcher. The chosen tab type
 * decides which of the forum list view model's two LiveData fields gets the result.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.ForumRecommendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadForumRecommendCoroutine(
    private val viewModel: ForumListViewModel,
    private val boardId: Int, private val type: TabType,
    private val limit: Int,
    private val after: String,
) {
    suspend operator fun invoke() {
        // The tab's key is what the request sends; the tab object itself is kept for the routing
        // after the fetch.
        val typeKey = type.getKey()
        val result = withContext(Dispatchers.IO) {
            ForumRecommendCoroutine(
                viewModel.repo,
                boardId,
                typeKey,
                null,
                limit,
                after
            )()
        }
        // Only SortTabType.RECOMMEND posts to collectLive; every other tab type posts to
        // loadingLive. Both run once withContext has returned to the caller's context.
        when (type) {
            SortTabType.RECOMMEND -> viewModel.collectLive
            else -> viewModel.loadingLive
        }.value = result
    }
}
