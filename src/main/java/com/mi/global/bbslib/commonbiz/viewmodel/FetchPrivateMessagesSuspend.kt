/*
 * Calls fetchPrivateMessages with pageSize and lastId on the IO dispatcher and posts the result to
 * listData on the caller's context.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchPrivateMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PagedListViewModel8.fetchPrivateMessagesSuspend() {
    val model = withContext(Dispatchers.IO) {
        fetchPrivateMessages(
            pageSize, lastId
        )
    }
    this.listData.value = model
}
