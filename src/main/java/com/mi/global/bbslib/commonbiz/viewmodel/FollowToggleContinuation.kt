/*
 * Sends a follow request off the main thread, flips the item's follow_status only on success, then
 * hands the item to followedUser.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import com.mi.global.bbslib.commonbiz.network.repos.csrfBodyRetryCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

suspend fun followToggle(vm: SearchViewModel, item: SearchResultUserModel.User, csrfToken: String, body: RequestBody) {
    // This is captured before the call, so the flip is based on the state the request was sent
    // for.
    val followStatus = item.follow_status
    var result = withContext(Dispatchers.IO) { csrfBodyRetryCoroutine(csrfToken, body) }
    // Only code 0 flips the flag. For example, a false flag stays false when the code is 1, and
    // observers still receive the item.
    if (result.code == 0) item.follow_status = !followStatus
    vm.followedUser.setValue(item)
}
