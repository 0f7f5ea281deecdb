/*
 * Fetches a board's top list on the IO dispatcher and posts it, possibly null, to resultLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ForumDetailTopListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.fetchForumTopList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ActionViewModel.forumTopListFetchAction(boardId: Int) {
    (withContext(Dispatchers.IO) { ApiServices.fetchForumTopList(boardId) } as ForumDetailTopListModel?
    ).let {
        // setValue needs the main thread, so callers must run this from it.
        resultLiveData.setValue(it)
    }
}
