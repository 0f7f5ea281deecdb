/*
 * Fetches a board's discover list after the given cursor and publishes the result in tabsLive.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.repos.fetchBoardDiscoverList

suspend fun ForumListViewModel.fetchDiscoverList(boardId: Int, limit: Int, after: String, sortRule: ViewState) {
    // The tab index is read from getTabIndex() when this runs.
    val result = fetchBoardDiscoverList(boardId, limit, after, "latest", getTabIndex())
    tabsLive.value = result
}
