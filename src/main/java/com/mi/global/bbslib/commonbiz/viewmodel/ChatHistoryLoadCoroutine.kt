package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchChatHistoryList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContentViewModel2.ChatHistoryLoadCoroutine() {
    withContext(Dispatchers.IO) {
        fetchChatHistoryList(repo.network, keyword, pageSize, postType)
    }.let {
        // Remember the cursor for the next page; empty when the response has none
        val afterId = it?.data?.after_id ?: ""
        // The cursor goes into postType, which is also passed to the next fetch, so each call
        // continues from the previous page.
        postType = afterId
        listLiveData.value = it
    }
}
