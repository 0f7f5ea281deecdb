/*
 * Bridges community region and UTM data to the shop SDK. currentRegion resolves the shop region
 * string. matchQueryParam and setUtmProperties move UTM query values into shop properties.
 * switchRegion hands a region change to ShopApp with a callback that shows the switch-region UI.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.net.Uri
import android.os.Build
import com.mi.global.shop.app.ShopApp
import app.talvozo.UtmParam

object ShopSdkUtil {

    /**
     * Recomputed on every read: blank shop site or disabled bbs site falls back to the app locale,
     * then to global; gb in any letter case becomes uk.
     */
    val currentRegion: String
        get() = UserCache.getShopSite().let {
            if (it.isNullOrBlank() || !UserCache.isBbsSiteEnabled()) {
                AppSettings.locale ?: "global"
            } else {
                it
            }
        }.run {
            if (this.equals("gb", ignoreCase = true)) "uk" else this
        }



    fun Uri.matchQueryParam(param: UtmParam): Pair<UtmParam, String>? =
        if (isOpaque) null
        else getQueryParameter(param.paramName)?.let { param to it }

    fun setUtmProperties(properties: LinkedHashMap<UtmParam, String>) {
        try {
            // Skipped entirely on API level 23 (M).
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
                val stringMap = properties.mapKeys { it.key.paramName }
                ShopApp.setUserProperty(stringMap)
                ShopApp.linkPbi(stringMap)
            }
        } catch (e: Exception) {
            LogUtil.d("ShopSdkUtil", "Set Utm Error,msg is " + e.message)
        }
    }

    fun switchRegion(currentAppLocale: String, region: String? = null) {
        val targetRegion = region ?: AppSettings.locale
        ShopApp.afterSwitchRegionClean(
            currentAppLocale,
            if ("gb" == targetRegion) "uk" else targetRegion,
            CommonUtils.region
        ) {
            AppSettings.showSwitchRegionFragment()
        }
    }

}
