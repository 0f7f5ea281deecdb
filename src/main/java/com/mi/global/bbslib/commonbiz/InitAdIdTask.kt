/*
 * Loads the advertising ID and passes it to initAdIdSuspend on the main thread.
 */
package com.mi.global.bbslib.commonbiz

import com.google.android.gms.ads.identifier.AdvertisingIdClient


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mi.global.bbslib.commonbiz.utils.LogUtil

internal suspend fun initAdIdTask() {
    try {
        // A blocking call that must stay off the main thread; here it runs on applicationScope's
        // Default dispatcher. Any exception is logged and dropped.
        val adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(CommonBaseApplication.getApplication())
        withContext(Dispatchers.Main) {
            initAdIdSuspend(adIdInfo)
        }
    } catch (e: Exception) {
        LogUtil.e("CommonBaseApplication", "initAdId error:" + e.message)
    }
}
