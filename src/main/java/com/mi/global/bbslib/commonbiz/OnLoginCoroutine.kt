/*
 * Refreshes cached user data after login, but only when a network is connected or connecting. It
 * fetches user info, saves it to UserCache when data is present, then updates the Crashlytics
 * keys.
 */
package com.mi.global.bbslib.commonbiz

import android.content.Context
import android.net.ConnectivityManager
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.utils.CrashlyticsUserKeys
import com.mi.global.bbslib.commonbiz.utils.UserCache

internal suspend fun OnLoginCoroutine(application: CommonBaseApplication) {
    val context: Context = application ?: return
    val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connMgr.activeNetworkInfo
    if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
        return  // If Network unavailable, return immediately
    }
    // Sync user data
    try {
        val model = application.getUserInfo()
        // When data is null the cache is left as it is, but the Crashlytics keys are still
        // updated.
        model.data?.let { UserCache.saveUserData(it) }
        CrashlyticsUserKeys.updateCrashlyticsKeys()
    } catch (e: Exception) {
        // Any exception is logged and swallowed, so callers never see a failed sync.
        LogUtil.e("CommonBaseApplication", "onLogin: " + e.message)
    }
}
