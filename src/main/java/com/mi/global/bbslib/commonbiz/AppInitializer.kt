/*
 * Sets up the app's SDKs once at startup, and only in the main process. initialize() runs its
 * steps in order: it caches the device name, then initCommonSDK() prepares the passport, the
 * Facebook locale list, the legacy token migration, the Facebook SDK and analytics. It then starts
 * Firebase, starts the shop SDK with a region name worked out from locale and shop site, and sets
 * up messaging, Crashlytics, the QR check and remote config. Several steps finish later (instance
 * id, ad id, Crashlytics, remote config fetch), so they may complete after initialize() returns.
 */
package com.mi.global.bbslib.commonbiz

import android.text.TextUtils
import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.mi.global.bbslib.account.util.AccountConfig
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.CrashlyticsInitializer
import com.mi.global.bbslib.commonbiz.utils.CrashlyticsUserKeys
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.utils.QrScanUtils
import com.mi.global.bbslib.commonbiz.utils.RemoteConfigFetchSettings
import com.mi.global.bbslib.commonbiz.utils.RemoteConfigHolder
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.mi.global.bbslib.fcm.FcmTokenHelper
import com.mi.global.shop.app.AppInfo
import com.mi.global.shop.app.ShopApp
import com.tencent.mmkv.MMKV
import com.xiaomi.accountsdk.account.XMPassportSettings
import com.xiaomi.accountsdk.account.data.ExtendedAuthToken
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import com.xiaomi.passport.ui.internal.PassportUI
import java.util.TreeSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Application layer：SDK initialization and startup
 */
object AppInitializer {

    /**
     * The getter is renamed for the JVM because its default name, getApplication(), would clash
     * with the explicit static getApplication() below.
     */
    @get:JvmName("applicationInstance")
    val application: CommonBaseApplication
        get() = CommonBaseApplication.instance

    /**
     * Same instance as the property, exposed as a static method for Java callers; getAppContext()
     * returns it too.
     */
    @JvmStatic
    fun getApplication(): CommonBaseApplication = application

    @JvmStatic
    fun getAppContext(): CommonBaseApplication = application

    /**
     * Other processes get none of this setup, so code running there must not rely on these SDKs
     * being initialized.
     */
    fun initialize(isMainProcess: Boolean) {
        if (isMainProcess) {
            // Compatible with previous device name cache
            MMKV.defaultMMKV().encode("key_device_name", CommonUtils.deviceName)

            initCommonSDK()

            // Init firebase app
            FirebaseApp.initializeApp(application)
            // FirebaseApp.getInstance() needs initializeApp() to have run first, so these two
            // lines must stay in this order.
            FirebaseApp.getInstance().setDataCollectionDefaultEnabled(true as Boolean?)

            // Super market sdk
            val regionName: String
            // Examples: locale "gb" gives "uk"; a global build with shop site "xx" and the BBS
            // site enabled gives "xx"; otherwise the locale is used, falling back to "global" when
            // it is null.
            if ("gb".equals(LocaleHelper.getLocale(), ignoreCase = true)) {
                regionName = "uk"
            } else if (LocaleHelper.isGlobal()) {
                // The shop site counts only when it is non-blank and the BBS site is enabled;
                // otherwise the locale is used, then "global". A "gb" value is mapped to "uk" here
                // as well.
                val siteName = UserCache.getShopSite()?.takeIf { it.isNotBlank() && UserCache.isBbsSiteEnabled() } ?: LocaleHelper.getLocale() ?: "global"
                regionName = if (siteName.equals("gb", ignoreCase = true)) "uk" else siteName
            } else {
                regionName = LocaleHelper.getLocale() ?: "global"
            }
            ShopApp.isTestModel = CommonBaseApplication.TEST
            val buildVersion = CommonUtils.region
            val appInfo = AppInfo().apply {
                appName = regionName
                appVersion = buildVersion
                appChannel = "community_sdk"
            }
            // Each message the shop SDK passes to this callback is logged and recorded in
            // Crashlytics as an IllegalStateException, so it shows up as a non-fatal report.
            ShopApp.init(application, appInfo) {
                LogUtil.d("ShopApp", it)
                FirebaseCrashlytics.getInstance().recordException(IllegalStateException(it))
            }
            // The id arrives asynchronously, and ShopApp receives it only if the call succeeds and
            // the value is non-empty; until then it has no instance id from here.
            FirebaseAnalytics.getInstance(application.applicationContext).getAppInstanceId().addOnCompleteListener { task: Task<String?> ->
                if (task.isSuccessful) {
                    val value = task.getResult()
                    Log.i("FirebaseInstance", "firebase_id:$value")
                    if (!TextUtils.isEmpty(value)) {
                        ShopApp.setAppInstanceId(value)
                    }
                } else if (BuildConfig.DEBUG) {
                    Log.i("FirebaseInstance", "fetching firebase id failed")
                }
            }
            // The verbose shop SDK log listener is attached only in TEST builds.
            if (CommonBaseApplication.TEST) {
                ShopApp.setLogListener {
                    Log.i("ShopApp", it)
                }
            }

            // Returns at once; the ad id work runs later on an IO thread.
            initAdIdDelayed()

            FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(true)
            // Fetch the FCM token
            FcmTokenHelper.fetchToken()

            // Crashlytics setup runs in a coroutine on CrashlyticsUserKeys.appScope, so
            // initialize() does not wait for it.
            CrashlyticsUserKeys.appScope.launch { CrashlyticsInitializer.initialize() }

            // Check the qr scan module
            QrScanUtils.checkQrScanModule(application, null, null, null)

            // Init RemoteConfig and set default values
            val remote = RemoteConfigHolder.getRemoteConfig()
            // Fetch settings depend on the TEST flag, so test builds and release builds fetch with
            // different settings.
            val configSettings = remoteConfigSettings(RemoteConfigFetchSettings(CommonBaseApplication.TEST))
            remote.setConfigSettingsAsync(configSettings)

            // Until a fetch activates, reads of "push_strategy" return "strategy_1".
            remote.setDefaultsAsync(mutableMapOf<String, Any>(
                "push_strategy" to "strategy_1"
            ))

            // Fetch server-side values
            remote.fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful && BuildConfig.DEBUG) {
                    Log.d("AppInitializer", "RemoteConfig fetch success")
                }
            }
        }
    }

    /**
     * Reads TEST and the locale keys first, then configures the passport, the Facebook locale
     * list, the token migration, the Facebook SDK and analytics, in that order.
     */
    private fun initCommonSDK() {
        val debugEnable = CommonBaseApplication.TEST
        val domainSuffix = LocaleHelper.getDomainKey(debugEnable)
        val specialLocales = LocaleHelper.getSpecialLocales()

        // Init passport
        AccountConfig.sid = domainSuffix
        // The context is read from AccountConfig.application, so that field must already be set when this runs.
        val applicationContext = AccountConfig.application.applicationContext
        PassportUI.sIsInternational = true
        XMPassportSettings.setLocalStaging(applicationContext, debugEnable)
        // The login system choice comes from the "pref_login_system" preference and defaults to
        // false.
        XiaomiAccountManager.setup(applicationContext, SpUtils.getBooleanPref("pref_login_system", false))

        // Initialize facebook
        if (specialLocales != null && specialLocales.isNotEmpty()) {
            // Add special locale to local facebook locale list
            val stringPref = SpUtils.getStringSetPref("pref_facebook_invisible_list", null) ?: emptySet()
            // The TreeSet merges stored and special locales, sorting them and dropping duplicates;
            // for example, stored {"b"} plus special {"a","b"} is saved as {"a","b"}.
            val resultLocales = TreeSet(stringPref)
            resultLocales.addAll(specialLocales)
            SpUtils.putStringSetPref("pref_facebook_invisible_list", resultLocales)
        }

        // Compatible with previous data, initialize serviceToken with extendedToken
        val extendedToken = SpUtils.getStringPref("pref_extended_token", "")
        val serviceToken = SpUtils.getStringPref("pref_service_token", "")
        // Migrates only when an extended token exists and no service token is stored, so an
        // existing service token is never overwritten; a null authToken is stored as "".
        if (!extendedToken.isNullOrBlank() && serviceToken.isNullOrBlank()) {
            val authToken = ExtendedAuthToken.parse(extendedToken).authToken
            SpUtils.putStringPref("pref_service_token", authToken ?: "")
        }
        // Init Facebook
        val facebookAppId = application.getString(R.string.bbs_facebook_application_id)
        FacebookSdk.setApplicationId(facebookAppId)
        FacebookSdk.fullyInitialize()
        FacebookSdk.setAutoLogAppEventsEnabled(true)

        if (CommonBaseApplication.TEST) {
            //debug模式
            FacebookSdk.setIsDebugEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        }

        // Init firebase analytics
        AnalyticsTracker.init(application)
    }

    /**
     * Launches on the application's applicationScope with Dispatchers.IO and does not wait for the
     * task.
     */
    private fun initAdIdDelayed() {
        application.applicationScope.launch(Dispatchers.IO) { initAdIdTask() }
    }
}
