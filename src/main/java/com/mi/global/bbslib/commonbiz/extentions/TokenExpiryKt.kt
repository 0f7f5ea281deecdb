/*
 * Reacts to an expired token by reloading the current user. If a user is found, the awards and
 * events popups are launched. If the user is missing or the call fails, the app is sent to login
 * once, through onInvalidAuthorToken on the main thread.
 */
package com.mi.global.bbslib.commonbiz.extentions

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import java.util.concurrent.atomic.AtomicBoolean

private const val TAG = "CommonBaseApplication"

/**
 * Guards against posting more than one login redirect: compareAndSet lets only the first caller
 * through, and this file never sets the flag back to false.
 */
internal val isLoginRedirecting = AtomicBoolean(false)

suspend fun CommonBaseApplication.handleTokenExpiredEvent() {
    LogUtil.d(TAG, "handleTokenExpiredEvent")

    AccountSessionManager.getCurrentUserInfo()
        .onSuccess { currentUserCommunity ->
            if (currentUserCommunity != null) {
                CommonUtils.launchAwardsPopup(true)
                CommonUtils.launchEventsPopup(true)
                LogUtil.d(TAG, "refreshServiceTokens success, userCommunity=$currentUserCommunity")
            } else {
                Log.w(TAG, "refreshServiceTokens empty, go to login")
                if (isLoginRedirecting.compareAndSet(false, true)) {
                    // Posting to the main looper makes the redirect run on the UI thread,
                    // whichever thread the coroutine is resumed on.
                    Handler(Looper.getMainLooper()).post {
                        this.onInvalidAuthorToken()
                    }
                }
            }
        }
        .onFailure { e ->
            LogUtil.e(TAG, "refreshServiceTokens failed: " + e.message)
            if (isLoginRedirecting.compareAndSet(false, true)) {
                Handler(Looper.getMainLooper()).post {
                    this.onInvalidAuthorToken()
                }
            }
        }
}
