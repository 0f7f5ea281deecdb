/*
 * Fetches pageSize private messages keyed by lastId and assigns them to listData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchPrivateMessages

suspend fun PagedListViewModel8.LoadPrivateMessages() {
    val rid = lastId
    listData.value = fetchPrivateMessages(pageSize, rid)
}
