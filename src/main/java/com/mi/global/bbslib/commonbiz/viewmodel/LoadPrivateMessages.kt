package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchPrivateMessagesCoroutine

suspend fun PrivateMessagesViewModel.LoadPrivateMessages() {
    // lastId is read once, so the request uses the cursor in place when the call starts.
    val rid = lastId
    listData.value = com.mi.global.bbslib.commonbiz.network.repos.FetchPrivateMessagesCoroutine(pageSize, rid)
}
