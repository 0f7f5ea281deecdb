package com.mi.global.bbslib.commonbiz

import adid.AdIdClient


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mi.global.bbslib.commonbiz.utils.LogUtil

/**
 * Fetches the ad id off the main thread and applies it on Main; any failure is logged and then
 * ignored.
 */
internal suspend fun initAdIdTask() {
    try {
        val adIdInfo = AdIdClient.getAdIdInfo(CommonBaseApplication.getApplication())
        withContext(Dispatchers.Main) {
            initAdIdSuspend(adIdInfo)
        }
    } catch (e: Exception) {
        LogUtil.e("CommonBaseApplication", "initAdId error:" + e.message)
    }
}
