/*
 * Calls userBlockUpdate for the given user with a fixed second argument of 1 on the IO dispatcher
 * and posts the result to listData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.userBlockUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchToUserDataContinuation(owner: PostStateCallback, toUserId: String) {
    val result = withContext(Dispatchers.IO) {
        userBlockUpdate(toUserId, 1)
    }
    owner.listData.value = result
}
