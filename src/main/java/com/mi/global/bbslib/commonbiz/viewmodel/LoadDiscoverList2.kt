/*
 * Fetches a board's discover list for the current tab into tabsLive.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchBoardDiscoverList

suspend fun ForumListViewModel.LoadDiscoverList(
    boardId: Int,
    limit: Int,
    after: String?,
    sort_rule: ViewState
) {
    val index = this@LoadDiscoverList.getTabIndex()
    // A null after is sent as an empty string.
    tabsLive.value = fetchBoardDiscoverList(boardId, limit, after.orEmpty(), "latest", index)
}
