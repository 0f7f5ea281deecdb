package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel

suspend fun ForumListViewModel.fetchDiscoverList(boardId: Int, limit: Int, after: String, sortRule: ViewState) {
    // The sort is always the literal "latest", and the tab comes from getTabIndex().
    val result = repo.fetchDiscoverListRequest(boardId, limit, after, getTabIndex(), "latest") as DiscoverListModel
    tabsLive.value = result
}
