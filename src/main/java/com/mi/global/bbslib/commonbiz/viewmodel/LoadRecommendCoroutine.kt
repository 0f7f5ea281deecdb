/*
 * Loads a board's recommend list on the IO dispatcher, using the tab's key, and posts the answer
 * to one of two live data chosen by the tab type.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchForumRecommendList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadRecommendCoroutine(viewModel: ForumListViewModel, boardId : Int, type: TabType){
    val model = withContext(Dispatchers.IO) {
        FetchForumRecommendList(viewModel.repo,boardId,type.getKey())()
    }
    // Only the RECOMMEND sort tab fills boardsLive, and every other tab type goes to
    // boardPageLive.
    if (type == SortTabType.RECOMMEND){
        viewModel.boardsLive.value = model
    } else {
        viewModel.boardPageLive.value = model
    }
}
