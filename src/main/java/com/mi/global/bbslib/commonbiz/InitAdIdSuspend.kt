/*
 * Applies a fetched advertising ID: it saves the ID under pre_key_ga_id, keeps it in
 * CommonUtils.gaId, sets it as a Firebase user property and switches Facebook's advertiser-ID
 * collection by the limit-ad-tracking flag.
 */
package com.mi.global.bbslib.commonbiz

import com.google.android.gms.ads.identifier.AdvertisingIdClient


import com.facebook.FacebookSdk
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.mi.global.bbslib.commonbiz.utils.LogUtil

internal suspend fun initAdIdSuspend(adIdInfo: AdvertisingIdClient.Info) {
    LogUtil.d("CommonBaseApplication", "initAdId:" + adIdInfo.id)
    val adId = adIdInfo.id
    SpUtils.putStringPref(
        CommonBaseApplication.getApplication(), "pre_key_ga_id", adId
    )
    CommonUtils.gaId = adId
    val analytics = AnalyticsTracker.firebaseAnalytics
    // Skipped when Firebase analytics is unset or the ID is null or blank; the preference and gaId
    // are still written.
    if (analytics != null && !adId.isNullOrBlank()) {
        analytics.setUserProperty("gaid", adId)
    }
    FacebookSdk.setAdvertiserIDCollectionEnabled(!adIdInfo.isLimitAdTrackingEnabled)
}
