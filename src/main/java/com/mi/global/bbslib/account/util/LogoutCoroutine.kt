/*
 * Logs out by clearing repository user data and UserInfoStore off the main thread, then notifying
 * every registered listener.
 */
package com.mi.global.bbslib.account.util

import com.mi.global.bbslib.commonbiz.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logoutCoroutine() {
    LogUtil.d("LoginManager", "logout start")
    withContext(Dispatchers.IO) {
        AccountSessionManager.repositoryInstance.clearUserData()
        UserInfoStore.clear()
    }
    LogUtil.d("LoginManager", "logout success")
    // Runs only after the IO block finishes, so listeners see data already cleared.
    AccountSessionManager.listeners.forEach { listener -> listener.onLogout() }
}
