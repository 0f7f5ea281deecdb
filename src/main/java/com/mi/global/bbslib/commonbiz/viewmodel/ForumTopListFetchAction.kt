package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ForumDetailTopListModel
import com.mi.global.bbslib.commonbiz.network.repos.FetchForumTopListCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ActionViewModel.forumTopListFetchAction(boardId: Int) {
    (withContext(
        Dispatchers.IO, FetchForumTopListCoroutine(repository, boardId)) as ForumDetailTopListModel?
    ).let {
        resultLiveData.setValue(it)
    }
}
