/*
 * Fetches a board's forum list for one tab on the IO dispatcher and routes the result by tab.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.ForumRecommendCoroutine

fun ForumListViewModel.ForumRecommendLoader(
    boardId: Int,
    type: TabType,
    limit: Int,
    after: String,
) = launch {
    // withContext suspends until the fetch returns, so the LiveData below is set back on the
    // launching context.
    val forumListModel = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        ForumRecommendCoroutine(repo, boardId, type.key, null, limit, after)()
    }
    // The recommend tab's list goes to collectLive; every other tab's goes to loadingLive.
    if(type==SortTabType.RECOMMEND)
        collectLive.setValue(forumListModel)
    else
        loadingLive.setValue(forumListModel)
}
