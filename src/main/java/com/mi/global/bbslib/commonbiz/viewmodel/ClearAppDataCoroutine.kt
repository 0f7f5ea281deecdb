/*
 * Wipes locally held app state in one suspend call, including device info fields, the default MMKV
 * store, analytics and Facebook logging settings, Coil image caches, cached resource bundles and
 * WebView cookies, and then returns a fixed BasicModel.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.webkit.CookieManager
import coil.Coil
import com.facebook.FacebookSdk
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DeviceInfoUtils
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.tencent.mmkv.MMKV
import java.util.ResourceBundle

suspend fun ClearAppDataCoroutine(viewModel: HomeViewModel): BasicModel {
    DeviceInfoUtils.deviceName = ""
    DeviceInfoUtils.deviceModel = ""
    DeviceInfoUtils.ipAddress = ""
    val mmkv = MMKV.defaultMMKV()
    mmkv.clearAll()
    val app = viewModel.application
    // Locale settings survive the wipe
    SpUtils.putStringPref(app, "pref_locale_bbs", LocaleHelper.locale)
    SpUtils.putStringPref(app, "pref_lang_bbs", CommonUtils.region)
    SpUtils.putStringPref(app, "pref_locale_name", LocaleHelper.localeName)
    SpUtils.putStringPref(app, "pref_locale_origin", LocaleHelper.originCountry)
    // Both analytics calls are skipped when firebaseAnalytics is null.
    AnalyticsTracker.firebaseAnalytics?.resetAnalyticsData()
    AnalyticsTracker.firebaseAnalytics?.setAnalyticsCollectionEnabled(false)
    FacebookSdk.clearLoggingBehaviors()
    FacebookSdk.setAutoLogAppEventsEnabled(false)
    // The cast throws if the application is not a CommonBaseApplication, and by that point the
    // stores above are already cleared.
    val application = viewModel.application as CommonBaseApplication
    Coil.imageLoader(application).memoryCache?.clear()
    Coil.imageLoader(application).diskCache?.clear()
    ResourceBundle.clearCache()
    // Cookie removal runs asynchronously, and with a null callback nothing reports when it ends.
    CookieManager.getInstance().removeAllCookies(null)
    // The result is built from constants, so it does not show whether any step above had an
    // effect.
    return BasicModel(0, "", "")
}
