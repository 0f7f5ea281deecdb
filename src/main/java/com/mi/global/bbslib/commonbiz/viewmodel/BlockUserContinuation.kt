/*
 * Reports a user with a reason and token on the IO dispatcher, then hands the result to
 * onDeleteDone.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.reportUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PostActionViewModel.BlockUserContinuation(userId: String, reason: String, token: String) {
    onDeleteDone(withContext(Dispatchers.IO) { reportUser(userId, reason, token) })
}
