/*
 * Clears stored credentials on the IO dispatcher when a session is logged in, then runs the
 * activity's own cleanup on the main thread. If either step fails, the activity is finished and
 * the message is logged. A failure in the first step skips the cleanup. When no session is logged
 * in, the cleanup still runs.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.ClearStoredCredentialsAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun logoutAndClearData(activity: PrivacySettingsActivity) {
    try {
        if (AccountSessionManager.isLoggedIn()) {
            LogUtil.d("PrivacySettingsActivity", "logoutAndClearData: logout")
            withContext(Dispatchers.IO) { ClearStoredCredentialsAction.invoke() }
        }
    } catch (e: Exception) {
        activity.finish()
        LogUtil.e("PrivacySettingsActivity", "logoutAndClearData error" + e.message)
        return
    }

    try {
        withContext(Dispatchers.Main) { activity.logoutAndClearData() }
    } catch (e: Exception) {
        activity.finish()
        LogUtil.e("PrivacySettingsActivity", "logoutAndClearData error" + e.message)
    }
}
