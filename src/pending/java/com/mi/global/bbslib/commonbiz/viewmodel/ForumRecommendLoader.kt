package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.ForumRecommendCoroutine

fun ForumListViewModel.ForumRecommendLoader(
    boardId: Int,
    type: TabType,
    limit: Int,
    after: String,
) = launch {
    val forumListModel=com.mi.global.bbslib.commonbiz.network.repos.ForumRecommendCoroutine(boardId = boardId, sort = type.key, limit = limit, after = after)
    // Only the RECOMMEND tab publishes to collectLive; every other tab type goes to loadingLive.
    if(type==SortTabType.RECOMMEND)
        collectLive.setValue(forumListModel)
    else
        loadingLive.setValue(forumListModel)
}
