/*
 * Acts as the static entry point of a shop SDK embedded in a host app. init stores the Application
 * once and starts Koin. It also fills in device, region, channel and install-time data, builds the
 * shared OkHttp client, and configures ShopGlobalClient and GA4. The other companion methods rely
 * on that state. Region and language live in RegionHelper and are recomputed through
 * PriceFormatter.resolveLocalePair whenever init, updateCountryAndLan or a region switch runs.
 * navigate opens WebActivity only for https URLs whose host exactly matches an allowed list.
 * setLoginData pushes a host-app login into ShopLoginManager, into preferences and into a login
 * callback request. Most methods dereference instance with !!, so init must run first.
 */
package com.mi.global.shop.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.shop.app.RegionHelper
import com.mi.global.shop.R
import com.mi.global.shop.tool.Device
import com.mi.global.shop.web.WebCookieHelper
import com.mi.global.shop.web.WebActivity
import com.mi.global.shopcomponents.analytics.newGA.GA4Manager
import com.mi.global.shopcomponents.interfImpl.ShopInterfaceNetworkImpl
import com.mi.global.shopcomponents.interfImpl.ShopInterfaceRouterImpl
import app.common.ChannelReader
import app.common.ScreenSize
import app.common.Marker
import app.common.ShopUtils
import permission.PermissionChecker
import app.shop.login.LoginSession
import login.RegionSwitchCallback
import app.shop.login.ShopLoginManager
import app.shop.login.TokenExpiredListener
import analytics2.GaTracker
import analytics2.LoginHelper
import pricing.PriceFormatter
import shopclient.ShopConfig
import shopclient.ShopGlobalClient
import request.HttpRequest
import config.UrlConfig
import http.HttpClientHolder
import interceptor.ShopInterceptor
import callbacks.ClickListener
import callbacks.SdkCallback
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import java.io.File
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.Locale

/**
 * The constructor is private and only init calls it; the Application it holds is what getInstance,
 * getSid, initFile and the display-metrics read in init use.
 */
class ShopApp private constructor(private val application: Application) {

    /**
     * instance must be assigned before getInstance runs on the next line, because getInstance
     * dereferences instance with !!; Koin is then started with that Application through
     * KoinStartAction.
     */
    init {
        instance = this
        val context: Application = getInstance()!!
        startKoin(GlobalContext, KoinStartAction(context))
    }

    companion object {
        private val LOG_TAG: String = "ShopApp"
        /**
         * Only written by setAppInstanceId and returned by getAppInstanceId; nothing in this class
         * derives it.
         */
        private var appInstanceId: String? = null
        private var instance: ShopApp? = null
        /**
         * When true, getSid uses the test account string, navigate checks ShopUtils.hostsTest,
         * setLoginData posts to the test host, and init copies it into
         * PriceFormatter.useCustomLocale.
         */
        @JvmField
        var isTestModel: Boolean = false
        /**
         * Set by init; navigate fails while it is null, setLoginData reads its appChannel, and
         * updateCountryAndLan writes the region into appName and the language into appVersion.
         */
        @JvmField
        var paramGroup: AppInfo? = null
        /**
         * Replaced on every init call with the listener passed in, including null.
         */
        @JvmField
        var tokenExpiredListener: TokenExpiredListener? = null

        /** Switches the shop to [region] and [language], then tells [callback] (handleRegionSwitch for callers outside). */
        @JvmStatic
        fun request(region: String?, language: String?, callback: RegionSwitchCallback?): Any? = handleRegionSwitch(region, language, callback)

        /**
         * Order matters: the new pair is stored first, so the callback and the GA4 property
         * rebuild that follow already see the updated RegionHelper values.
         */
        private fun handleRegionSwitch(region: String?, language: String?, callback: RegionSwitchCallback?) {
            updateCountryAndLan(region, language)
            callback?.onRegionSwitched()
            GA4Manager.INSTANCE.initGA4Property()
        }

        /**
         * 切换地区账号后的清理
         */
        @JvmStatic
        fun afterSwitchRegionClean(
            oldRegion: String?,
            newRegion: String?,
            newLan: String?,
            callback: RegionSwitchCallback?
        ) {
            // 应用内发生地区切换
            if (!TextUtils.isEmpty(newRegion) && !"none".equals(newRegion)) {
                // 切换地区一致
                if (newRegion!!.equals(oldRegion, ignoreCase = true)) {
                    // The region is unchanged, so only the platform value can differ. The logout
                    // step is skipped and only the country and language pair is refreshed, when it
                    // differs from RegionHelper.language.
                    val appCurCountryAndLan = PriceFormatter.resolveLocalePair(
                        oldRegion,
                        newLan
                    )
                    // Reached only when newRegion is non-empty, is not "none" and equals oldRegion
                    // ignoring case, so "IN" and "in" count as the same region; an empty or "none"
                    // newRegion makes the whole method do nothing.
                    val curRegionPlt = appCurCountryAndLan.second as String?
                    val localePlt = RegionHelper.language
                    // TextUtils.equals also returns true when both values are null, which takes
                    // this early return as well.
                    if (TextUtils.equals(
                            curRegionPlt,
                            localePlt
                        )
                    ) {
                        // do nothing
                        return
                    }
                    // 平台不一致，更新平台
                    updateCountryAndLan(newRegion, newLan)
                    // Returning here keeps the same-region case away from the logout below, which
                    // runs only for a different region; its completion then applies the new pair,
                    // calls callback and rebuilds the GA4 properties.
                    return
                }
                // 登出，切换账号
                ShopLoginManager.logout { handleRegionSwitch(newRegion, newLan, callback) }
            }
        }

        @JvmStatic
        fun getAppInstanceId(): String? {
            return appInstanceId
        }

        /**
         * Precondition: init must already have created instance, otherwise the !! throws.
         */
        @JvmStatic
        fun getInstance(): Application {
            // Callers run after init, so instance is set here.
            return instance!!.application
        }

        /**
         * Picks the test or production account string by isTestModel. When
         * PriceFormatter.useLocaleFormat is true, as init leaves it, the string is read through a
         * configuration context that uses PriceFormatter's locale, so the matching localized
         * resource is chosen instead of the device locale.
         */
        @JvmStatic
        fun getSid(): String {
            val app: Application = instance!!.application
            val id = if (isTestModel) R.string.mistore_account_sid_test else R.string.mistore_account_sid
            return if (!PriceFormatter.useLocaleFormat) {
                app.resources.getString(id)
            } else {
                val locale = PriceFormatter.getLocale()
                // The Configuration is a copy, so setting its locale leaves the app's own
                // resources untouched; only the temporary context uses it.
                val config = Configuration(app.resources.configuration)
                config.setLocale(locale)
                app.createConfigurationContext(config).resources.getString(id)
            }
        }

        /**
         * Repeated calls keep the first instance but overwrite paramGroup, tokenExpiredListener,
         * RegionHelper values, device data and the HTTP client. Steps run in a fixed order: stored
         * state, region pair, device info, preferences, folder, HTTP client, ShopGlobalClient,
         * GA4, and last the PriceFormatter flags.
         */
        @JvmStatic
        fun init(
            application: Application,
            params: AppInfo,
            listener: TokenExpiredListener?
        ) {
            // LogUtil is called only while a listener is set through setLogListener; the same
            // guard repeats throughout the class.
            if (ShopUtils.logger != null) {
                LogUtil.e("ShopSdkUtil", "ShopSDK Log is:\n TAG: ShopApp \n LEVEL: 3 \n Message: init global shop sdk")
            }
            // Only the first call builds ShopApp, so this path starts Koin once per process.
            if (instance == null) {
                instance = ShopApp(application)
            }
            paramGroup = params
            tokenExpiredListener = listener

            // The pair is resolved from params.appName and params.appVersion, which
            // updateCountryAndLan later overwrites with region and language; the as String casts
            // need both resolved components to be non-null.
            val countryAndLan = PriceFormatter.resolveLocalePair(params.appName, params.appVersion)
            // RegionHelper.countryCode and RegionHelper.language hold the resolved pair. The login callback URL is built from
            // RegionHelper.countryCode, and afterSwitchRegionClean compares against RegionHelper.language.
            RegionHelper.countryCode = countryAndLan.first as String
            RegionHelper.language = countryAndLan.second as String

            /**
             * 初始化设备信息
             */
            val context: Context = instance!!.application
            // Read once here and used below to decide whether the telephony device id may be read.
            val permissionRead = PermissionChecker.check(context, Manifest.permission.READ_PHONE_STATE)
            var deviceId: String? = ""
            val display = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                .getMetrics(display)
            Device.screenHeight = display.heightPixels
            Device.screenWidth = display.widthPixels
            Device.model = Build.MODEL
            val device = Build.DEVICE
            val product = Build.PRODUCT
            val board = Build.BOARD
            val hardware = Build.HARDWARE
            Device.manufacturer = Build.MANUFACTURER
            val brand = Build.BRAND
            val type = Build.TYPE
            val serial = Build.SERIAL
            if (Build.VERSION.SDK_INT == 28 && PermissionChecker.check(context, Manifest.permission.READ_PHONE_STATE)) {
                Build.getSerial()
            }
            Device.osRelease = Build.VERSION.RELEASE
            Device.osIncremental = Build.VERSION.INCREMENTAL
            try {
                val flags = context.packageManager.getPackageInfo("com.miui.cloudservice", 0).applicationInfo.flags
            } catch (e: PackageManager.NameNotFoundException) {
            } catch (e: Error) {
            }
            // On NameNotFoundException, versionCode falls back to 0 and versionName to an empty
            // string. Otherwise versionCode is the same literal that sdkVersion returns, not the
            // package's own code.
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                Device.packageName = packageInfo.packageName
                Device.versionCode = 42100
                Device.versionName = packageInfo.versionName
                val flags = packageInfo.applicationInfo.flags
            } catch (packagemanager: PackageManager.NameNotFoundException) {
                Device.versionCode = 0
                Device.versionName = ""
            }
            val region: String = Locale.getDefault().country
            val language: String = Locale.getDefault().language
            val simOperator: String = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator
            // The telephony id is read only when READ_PHONE_STATE was granted and the API level is
            // below 29; otherwise it is an empty string and deviceId stays empty.
            val telephonyId: String? = if (permissionRead && Build.VERSION.SDK_INT < 29) {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
            } else {
                ""
            }
            if (!TextUtils.isEmpty(telephonyId)) {
                deviceId = telephonyId
            }
            val macAddr: String? = (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.macAddress
            // Joins deviceId, then "_" plus the MAC when present: deviceId "A" and MAC "M" give
            // "A_M", while no deviceId gives "_M". When both are empty the hash step is skipped.
            val buf = StringBuffer()
            if (!TextUtils.isEmpty(deviceId)) {
                buf.append(deviceId)
            }
            if (!TextUtils.isEmpty(macAddr)) {
                buf.append("_")
                buf.append(macAddr)
            }
            val str = buf.toString()
            if (!TextUtils.isEmpty(str)) {
                try {
                    // Each digest byte becomes two characters taken from ShopUtils.hexDigits, high
                    // half first.
                    val alga: MessageDigest = MessageDigest.getInstance("MD5")
                    alga.update(str.toByteArray())
                    val byteArray = alga.digest()
                    val md5StrBuff = StringBuffer()
                    for (i in byteArray.indices) {
                        // Kotlin bytes are signed, so negatives are shifted into 0..255. For
                        // example, byte -1 becomes 255 and gives indices 15 and 15, while byte 26
                        // gives 1 and 10.
                        var ins: Int = byteArray[i].toInt()
                        if (ins < 0) {
                            ins += 256
                        }
                        val op1 = ins / 16
                        val op2 = ins % 16
                        md5StrBuff.append(ShopUtils.hexDigits[op1].toString() + ShopUtils.hexDigits[op2])
                    }
                } catch (e: NoSuchAlgorithmException) {
                }
            }
            // The channel is read from the package only while the stored preference is empty; a
            // null result stores nothing, so the next init tries again.
            if (ShopUtils.getStringPref(context, "pref_channel").length <= 0) {
                val channel = ChannelReader.readChannel(context)
                if (channel != null) {
                    ShopUtils.putStringPref(context, "pref_channel", channel)
                }
            }
            // A missing entry reads as -1, which the check below treats as unset.
            var installTime = context.getSharedPreferences("installTime", Context.MODE_PRIVATE).getLong("installTime", -1L)
            val currentTime = System.currentTimeMillis()
            // The stored time is replaced when it is missing, non-positive or later than the
            // current clock. For example, stored 5000 and now 4000 give -1000, so the value resets
            // to 4000; otherwise the first recorded time is kept.
            if (installTime <= 0L || currentTime - installTime < 0L) {
                val editor: SharedPreferences.Editor = context.getSharedPreferences("installTime", Context.MODE_PRIVATE).edit()
                editor.putLong("installTime", currentTime)
                editor.apply()
            }
            // ShopUtils.holder receives the same pixel width and height that were written to
            // Device above.
            val size: ScreenSize = ShopUtils.holder
            val outMetrics = DisplayMetrics()
            (instance!!.application
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                .getMetrics(outMetrics)
            size.width = outMetrics.widthPixels
            size.height = outMetrics.heightPixels

            // Created only once; later init calls reuse the existing reader.
            if (ChannelReader.instance == null) {
                ChannelReader.instance = ChannelReader()
            }

            /**
             * 初始化文件夹
             */
            initFile()

            // Runs before ShopGlobalClient.init, so HttpClientHolder.client already holds the new
            // client when that setup runs.
            okHttpInit()

            // ShopConfig bundles the login, tracking, network and router implementations with two
            // SdkCallback and ClickListener objects built from fixed arguments.
            ShopGlobalClient.init(
                application.applicationContext,
                ShopConfig(
                    LoginHelper(), GaTracker(), ShopInterfaceNetworkImpl(),
                    ShopInterfaceRouterImpl(), SdkCallback(23), ClickListener(25)
                )
            )

            /**
             * GA4 初始化属性
             */
            GA4Manager.INSTANCE.initGA4Property()

            // These flags are set last, so resolveLocalePair and the other steps earlier in this
            // call see their previous values; afterwards getSid takes its locale-specific branch.
            PriceFormatter.useCustomLocale = isTestModel
            PriceFormatter.useLocaleFormat = true
        }

        /**
         * Creates the mishop folder under the app's external files directory when it is missing;
         * mkdir creates only this last level.
         */
        private fun initFile() {
            val file = File(instance!!.application.getExternalFilesDir(null).toString() + "/mishop/")
            if (!file.exists()) {
                file.mkdir()
            }
        }

        /**
         * Copies only entries whose key and value are both non-null, so {a=1, b=null} becomes
         * {a=1}; if nothing remains, GA4Manager is not called.
         */
        @JvmStatic
        fun linkPbi(paramsMap: Map<String?, String?>?) {
            if (paramsMap == null) {
                return
            }
            val map = HashMap<String, String>()
            for ((key, value) in paramsMap) {
                if (key != null && value != null) {
                    map[key] = value
                }
            }
            if (map.isEmpty()) {
                return
            }
            GA4Manager.INSTANCE.linkPbi(map)
        }

        /**
         * Returns true only after starting WebActivity; each failure path logs while a listener is
         * set and returns false without throwing.
         */
        @JvmStatic
        fun navigate(activity: Activity?, jsonParam: String?): Boolean {
            // init sets both values, so any call before init fails here.
            if (instance == null || paramGroup == null) {
                // sdk not initialized
                if (ShopUtils.logger != null) {
                    LogUtil.e(
                        "ShopSdkUtil",
                        "ShopSDK Log is:\n TAG: ShopApp \n LEVEL: 3 \n Message: navigate failed, sdk is not initialized"
                    )
                }
                return false
            }
            if (activity == null) {
                if (ShopUtils.logger != null) {
                    LogUtil.e(
                        "ShopSdkUtil",
                        "ShopSDK Log is:\n TAG: ShopApp \n LEVEL: 3 \n Message: navigate failed, activity is null"
                    )
                }
                return false
            }
            if (TextUtils.isEmpty(jsonParam)) {
                if (ShopUtils.logger != null) {
                    LogUtil.e(
                        "ShopSdkUtil",
                        "ShopSDK Log is:\n TAG: ShopApp \n LEVEL: 3 \n Message: navigate failed, jsonParam is empty"
                    )
                }
                return false
            }
            var weburl: String = ""
            // A whitespace-only string passes the isEmpty check above but is skipped here, leaving
            // weburl empty.
            if (!jsonParam!!.isBlank()) {
                try {
                    // Only type "WEB" yields a URL. Any other type, a missing url field or
                    // malformed JSON (caught and logged) leaves weburl empty, which the next check
                    // rejects.
                    val json = JSONObject(jsonParam)
                    weburl = if (json.optString("type") == "WEB") {
                        json.optString("url", "")
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    val message = e.toString()
                    if (ShopUtils.logger != null) {
                        LogUtil.e("ShopSdkUtil", "ShopSDK Log is:\n TAG: WebUtils \n LEVEL: 3 \n Message: " + message)
                    }
                }
            }
            if (TextUtils.isEmpty(weburl)) {
                if (ShopUtils.logger != null) {
                    LogUtil.e(
                        "ShopSdkUtil",
                        "ShopSDK Log is:\n TAG: ShopApp \n LEVEL: 3 \n Message: navigate failed, url parsed empty"
                    )
                }
                return false
            }
            // Non-https URLs skip this block and reach the invalid-url result, as do URLs whose
            // host cannot be parsed or matches no allowed host.
            if (weburl.length != 0 && weburl.startsWith("https://")) {
                // only the URL parsing failure falls through to the invalid-url result
                val host: String? = try {
                    // A malformed URL throws here, and the catch turns that into a null host.
                    URL(weburl).host
                } catch (e: Exception) {
                    null
                }
                if (host != null) {
                    // The allowed-host list is chosen by isTestModel and logged before matching.
                    val domainDests = if (isTestModel) {
                        val message = "Using test environment domains: " + ShopUtils.hostsTest.joinToString(", ")
                        if (ShopUtils.logger != null) {
                            LogUtil.e("ShopSdkUtil", "ShopSDK Log is:\n TAG: WebUtils \n LEVEL: 3 \n Message: " + message)
                        }
                        ShopUtils.hostsTest
                    } else {
                        val message = "allowed domains:" + ShopUtils.hostsProd.joinToString(",")
                        if (ShopUtils.logger != null) {
                            LogUtil.e("ShopSdkUtil", "ShopSDK Log is:\n TAG: WebUtils \n LEVEL: 3 \n Message: " + message)
                        }
                        ShopUtils.hostsProd
                    }

                    //交叉对比，域名需完全一致
                    for (domain in domainDests) {
                        // Matching uses exact string equality, so a subdomain of an allowed host
                        // or a host in different letter case does not match, and the URL ends at
                        // the failure result.
                        if (host == domain) {
                            // The URL is recorded through GA4Manager before the activity starts.
                            GA4Manager.INSTANCE.setUserProperty(weburl)
                            if (!TextUtils.isEmpty(weburl)) {
                                val intent = Intent(activity, WebActivity::class.java)
                                intent.putExtra(WebActivity.ARG_PARAM_URL, weburl)
                                activity.startActivity(intent)
                            }
                            if (ShopUtils.logger != null) {
                                LogUtil.e(
                                    "ShopSdkUtil",
                                    "ShopSDK Log is:\n TAG: ShopApp \n LEVEL: 3 \n Message: navigate success"
                                )
                            }
                            return true
                        }
                    }
                }
            }
            // Reached for non-https URLs, unparsable hosts and hosts outside the allowed list.
            val message = "navigate failed, url is invalid,webUrl=" + weburl
            if (ShopUtils.logger != null) {
                LogUtil.e("ShopSdkUtil", "ShopSDK Log is:\n TAG: ShopApp \n LEVEL: 3 \n Message: " + message)
            }
            return false
        }

        // send requests
        private fun okHttpInit() {
            // Every init call builds a fresh client with ShopInterceptor and replaces the one held
            // in HttpClientHolder.
            val build: okhttp3.OkHttpClient.Builder = okhttp3.OkHttpClient.Builder()
            build.addInterceptor(ShopInterceptor())
            HttpClientHolder.client = build.build()
        }

        @JvmStatic
        fun onLogout() {
            // Logs out with no follow-up callback, unlike the region-switch path, which reapplies
            // the region afterwards.
            ShopLoginManager.logout(null)
        }

        @JvmStatic
        fun removeLogListener() {
            // With the listener cleared, every guarded LogUtil call in this class is skipped.
            ShopUtils.logger = null
        }

        @JvmStatic
        fun setAppInstanceId(appInstanceId: String?) {
            // The Companion prefix is needed because the parameter shadows the field of the same
            // name.
            Companion.appInstanceId = appInstanceId
        }

        @JvmStatic
        fun setLogListener(logListener: ((String) -> Unit)?) {
            // From here on, the null checks in front of LogUtil calls decide whether messages are
            // logged; a non-null listener also logs one confirmation line.
            ShopUtils.logger = logListener
            if (logListener != null) {
                LogUtil.e("ShopSdkUtil", "ShopSDK Log is:\n TAG: ShopApp \n LEVEL: 3 \n Message: setLogListener")
            }
        }

        /**
         * Acts only when userId is non-empty and loginSession is non-null. ShopLoginManager.login
         * runs before the values are validated, and the login callback request is sent whether or
         * not they were saved.
         */
        @JvmStatic
        fun setLoginData(isUpdate: Boolean, userId: String?, loginSession: LoginSession?) {
            if (ShopUtils.logger != null) {
                LogUtil.e("ShopSdkUtil", "ShopSDK Log is:\n TAG: LoginManager \n LEVEL: 3 \n Message: setLoginData from app")
            }
            if (userId != null && !TextUtils.isEmpty(userId) && loginSession != null) {
                // in the community sdk channel login sync needs the user's authorization
                val checkSdkChannel: Boolean = if ("community_sdk" == paramGroup?.appChannel) {
                    // For that channel, syncing needs the saved authorization flag, which defaults
                    // to false; any other channel, including a null paramGroup, proceeds.
                    getInstance()!!.getSharedPreferences("pref_authorize_sync_login", Context.MODE_PRIVATE)
                        .getBoolean("pref_authorize_sync_login", false)
                } else {
                    true
                }
                if (checkSdkChannel) {
                    ShopLoginManager.login(userId, loginSession)
                    if (ShopUtils.logger != null) {
                        LogUtil.e(
                            "ShopSdkUtil",
                            "ShopSDK Log is:\n TAG: LoginManager \n LEVEL: 3 \n Message: saveLoginDataToCache"
                        )
                    }
                    // The four values are checked in turn and any null or empty one sets flag, so
                    // an empty sessionToken alone blocks the save.
                    val params: Array<String?> =
                        arrayOf(userId, loginSession.authToken, loginSession.security, loginSession.sessionToken)
                    var flag = false
                    var i = 0
                    var j = params.size
                    while (i < j) {
                        val token: String? = params.get(i)
                        if (token == null || token.length == 0) {
                            flag = true
                        }
                        i += 1
                    }
                    // Saving also needs the passed userId to equal loginSession.userId; on a
                    // mismatch only a log line is written.
                    if (flag || userId != loginSession.userId) {
                        if (ShopUtils.logger != null) {
                            LogUtil.e(
                                "ShopSdkUtil",
                                "ShopSDK Log is:\n TAG: LoginManager \n LEVEL: 3 \n Message: saveLoginDataToCache param error"
                            )
                        }
                    } else {
                        if (ShopUtils.logger != null) {
                            LogUtil.e(
                                "ShopSdkUtil",
                                "ShopSDK Log is:\n TAG: LoginManager \n LEVEL: 3 \n Message: saveLoginDataToCache do save data"
                            )
                        }
                        ShopUtils.putStringPref(getInstance()!!, "mi_global_shop_pref_key_user_id", userId)
                        ShopUtils.putStringPref(getInstance()!!, "mi_global_shop_pref_key_auth_token", loginSession.authToken)
                        ShopUtils.putStringPref(getInstance()!!, "mi_global_shop_pref_key_security", loginSession.security)
                        ShopUtils.putStringPref(getInstance()!!, "mi_global_shop_pref_key_sid", loginSession.security)
                    }
                    if (ShopUtils.logger != null) {
                        LogUtil.e(
                            "ShopSdkUtil",
                            "ShopSDK Log is:\n TAG: LoginManager \n LEVEL: 3 \n Message: loginCallback net request"
                        )
                    }
                    // The request carries the stored cookie uuid when present, plus security=true;
                    // the same uuid is also added as a web cookie.
                    val arguments: MutableMap<String, String?> = HashMap()
                    val xmUUID: String? = ShopUtils.getStringPref(getInstance()!!, "pref_cookie_uuid")
                    if (!TextUtils.isEmpty(xmUUID)) {
                        arguments["xmuuid"] = xmUUID
                        getInstance()
                        WebCookieHelper.addUUIDCookie(xmUUID)
                    }
                    ShopLoginManager.loggingEnabled = true
                    arguments["security"] = "true"
                    val request = HttpRequest()
                    val baseUrl = UrlConfig.baseUrl
                    // The host is chosen by isTestModel first, then by
                    // PriceFormatter.hasDecimalDot(). RegionHelper.countryCode forms the path
                    // segment, so init or a region update must have set it.
                    val reqUrl: String = (if (isTestModel) "https://" + "m-buy.test.mi.com/" else {
                        if (PriceFormatter.hasDecimalDot()) "https://" + "ams-m.buy.mi.com/" else "https://" + "m.buy.mi.com/"
                    }) + RegionHelper.countryCode + "/app/logincallback"
                    request.url = reqUrl
                    request.params = arguments
                    // The response is handled by the SdkCallback built here; this method returns
                    // without waiting for it.
                    request.send(SdkCallback(6))
                }
            }
        }

        /**
         * Same filtering as linkPbi: null keys or values are dropped and an empty result is not
         * sent; the remaining map goes to GA4Manager.setUserProperty.
         */
        @JvmStatic
        fun setUserProperty(paramsMap: Map<String?, String?>?) {
            if (paramsMap == null) {
                return
            }
            val map = HashMap<String, String>()
            for ((key, value) in paramsMap) {
                if (key != null && value != null) {
                    map[key] = value
                }
            }
            if (map.isEmpty()) {
                return
            }
            GA4Manager.INSTANCE.setUserProperty(map)
        }

        /**
         * When init has run, stores region into paramGroup.appName and language into
         * paramGroup.appVersion. It then resolves the pair and stores it in RegionHelper the same
         * way init does, so both resolved components must be non-null.
         */
        @JvmStatic
        fun updateCountryAndLan(region: String?, language: String?) {
            if (paramGroup != null) {
                paramGroup!!.appName = region
                paramGroup!!.appVersion = language
            }
            val countryAndLan = PriceFormatter.resolveLocalePair(region, language)
            RegionHelper.countryCode = countryAndLan.first as String
            RegionHelper.language = countryAndLan.second as String
        }

        /**
         * The same constant that init writes into Device.versionCode.
         */
        @JvmStatic
        val sdkVersion: Int
            get() {
                return 42100
            }
    }
}
