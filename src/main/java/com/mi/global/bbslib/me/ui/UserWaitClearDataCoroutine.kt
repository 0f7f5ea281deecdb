/*
 * Logs the user out and wipes local data, as a suspend extension on UserWaitActivity.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.ClearStoredCredentialsAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mi.global.bbslib.commonbiz.utils.LogUtil

suspend fun UserWaitActivity.clearData() {
    try {
        if (AccountSessionManager.isLoggedIn()) {
            // Stored credentials are cleared only for a logged-in session, on the caller's
            // dispatcher, and before the local data.
            ClearStoredCredentialsAction.invoke()

            com.mi.global.bbslib.commonbiz.utils.LogUtil.d("UserWaitActivity", "logoutAndClearData: logout")
        }

        // 本地数据在主线程上清理
        withContext(Dispatchers.Main) {
            clearLocalData()
        }
    } catch (e: Exception) {
        // Any exception finishes the activity and logs its message instead of propagating.
        finish()
        LogUtil.e("UserWaitActivity", "clearData error" + e.message)
    }
}
