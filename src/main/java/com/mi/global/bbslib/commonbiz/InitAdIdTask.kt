package com.mi.global.bbslib.commonbiz

import adid.AdIdClient

import androidx.media3.common.s0_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
        s0_2.E("initAdId error:", e.message, "CommonBaseApplication")
    }
}
