/*
 * Fetches one page of a board's discover list on the IO dispatcher, then stores it in the owner's
 * tabsLive once back on the caller's context.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchBoardDiscoverList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadDiscoverListContinuation(owner: ForumListViewModel, boardId: Int, limit: Int, after: String?, sortRule: ViewState) {
    // The tab index is read before switching threads, so the request uses the tab selected when
    // the call began.
    val tabIndex = owner.getTabIndex()
    val value = withContext(Dispatchers.IO) {
        // A null cursor is sent as an empty string.
        fetchBoardDiscoverList(boardId, limit, after.orEmpty(), "latest", tabIndex)
    }
    owner.tabsLive.value = value
}
