/*
 * Fetches the forum recommend list for a board and sub-tab key on the IO dispatcher, then routes
 * the result to one of two LiveData fields by tab type.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchForumRecommendList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ForumListViewModel.fetchRecommend(
    boardId: Int,
    type: TabType
) {
    val subTabKey = type.key
    val result = withContext(
        Dispatchers.IO
    ) { FetchForumRecommendList(repo, boardId, subTabKey)() }
    // Only SortTabType.RECOMMEND fills boardsLive; any other tab type goes to boardPageLive.
    if (type == SortTabType.RECOMMEND) {
        boardsLive.setValue(result)
    } else {
        boardPageLive.setValue(result)
    }
}
