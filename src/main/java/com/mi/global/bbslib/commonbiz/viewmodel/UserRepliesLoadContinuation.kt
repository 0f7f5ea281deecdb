/*
 * Fetches replies on the IO dispatcher, storing the result in discoverErrorData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.UserReplies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DiscoverViewModel2.loadUserReplies(userId: String, limit: Int, after: String) {
    val result = withContext(Dispatchers.IO) { UserReplies(userId, limit, after).fetch() }
    discoverErrorData.value = result
    // Only a first page (empty after) sets stateData, true when it has no comments.
    if (after.isEmpty()) stateData.value = result.data?.comment_list.isNullOrEmpty()
}
