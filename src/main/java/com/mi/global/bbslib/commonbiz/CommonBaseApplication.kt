/*
 * Base application that sets up logging, preferences, storage, routing, image loading, accounts
 * and theme, in an order that onCreate fixes. attachBaseContext publishes the instance first, so
 * the companion getters and the static helpers can reach it before onCreate runs. initEnv must run
 * before anything reads TEST, MMKV must be initialized before any defaultMMKV call, and
 * AppSettings.init runs before the region, locale and site lookups. The stored privacy-agreement
 * flag gates ad-ID loading and AppInitializer. As the listener registered with
 * AccountSessionManager, the class runs the login coroutine on success and clears cookies and user
 * caches on logout.
 */
package com.mi.global.bbslib.commonbiz

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.UserManager
import android.text.TextUtils

import androidx.appcompat.app.AppCompatDelegate

import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache

import com.chad.library.adapter.base2.module.LoadMoreModuleConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountConfig
import com.google.gson.Gson
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.UserInfoStore
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.db.AppDatabase
import com.mi.global.bbslib.commonbiz.extentions.loadTypefacesCoroutine
import com.mi.global.bbslib.commonbiz.extentions.observeTokenExpiredEvent
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.network.util.OkHttpClientHolder
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.SmileyManager
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.view.LoadMoreViewProvider
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.mi.global.shop.app.ShopApp
import com.mi.global.shop.web.WebCookieHelper
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.mmkv.MMKV
import com.xiaomi.bbs.recruit.utils.BbsRecruitSDKHelper

import app.common.ShopUtils

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import site.SiteConfig
import com.mi.global.bbslib.commonbiz.utils.RegionFlags

/**
 * Subclasses must supply getDatabase; onCreate registers the instance with AccountSessionManager,
 * so the two callbacks below fire on session changes.
 */
abstract class CommonBaseApplication : Application(), LoginStateListener {

    /**
     * SupervisorJob keeps a failing child, such as the token-expiry observer, from cancelling its
     * siblings; this class never cancels the scope.
     */
    val applicationScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Called once in onCreate, and the result is handed to SmileyManager.
     */
    abstract fun getDatabase(): AppDatabase
    /**
     * Loaded from the MMKV key privacy_policy_agree in onCreate; it defaults to false, so a first
     * start skips ad-ID loading and AppInitializer.
     */
    private var acceptPrivateProtocol = false
    /**
     * Empty by default; subclasses override it.
     */
    open fun onInvalidAuthorToken() {}

    companion object {

        const val TAG = "CommonBaseApplication"

        /**
         * Assigned in attachBaseContext; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: CommonBaseApplication

        @JvmField
        val gson: Gson = Gson()

        fun getApplication(): CommonBaseApplication = instance

        /** The running application, for callers that ask for it as a call. */
        fun instance(): CommonBaseApplication = instance

        /**
         * initEnv overwrites it from AppEnv.isTest. onCreate reads it afterwards to choose the
         * ARouter debug mode, the account URLs and the recruit SDK argument.
         */
        @JvmField
        var TEST = false

        /** Set when a level upgrade is to be shown once; the upgrade page clears it on entry. */
        var isNeedShowUpgradePage = false

        /**
         * Assigned in onCreate from TEST; reading it earlier throws.
         */
        lateinit var ACCOUNT_RECOVERY_URL: String

        lateinit var CANCEL_ACCOUNT_URL: String

        /**
         * Does nothing when agree is false. Each true call starts a new ad-ID load on
         * applicationScope, so calling it twice fetches twice.
         */
        @JvmStatic
        fun initResourceAfterPrivacyAgree(agree: Boolean) {
            if (!agree) return
            instance.applicationScope.launch {
                initAdIdTask()
            }
        }

        /**
         * initCoil and getContextValue(0) both use this; each call builds a new DiskCache over the
         * same image_cache directory, sized as a fraction of free disk space.
         */
        @JvmStatic
        fun createDiskCache(context: Context): DiskCache {
            return DiskCache.Builder()
                .directory(context.filesDir.resolve("image_cache"))
                .maxSizePercent(0.02)
                .build()
        }

        @JvmStatic
        fun createMemoryCache(context: Context): MemoryCache {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Low-RAM devices and old platforms only keep weak references
            return if (!activityManager.isLowRamDevice && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The default builder sizes the cache from the available app memory and keeps
                // strong references.
                MemoryCache.Builder(context).build()
            } else {
                // With strong references off, a bitmap stays cached only while something else
                // still holds it.
                MemoryCache.Builder(context)
                    .strongReferencesEnabled(false)
                    .weakReferencesEnabled(true)
                    .build()
            }
        }
    }

    /**
     * This runs before any ContentProvider's onCreate and before Application.onCreate, so code
     * started from those can already use instance.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        instance = this
    }

    /**
     * Suspends the caller while UserDataFetchCoroutine runs on the IO dispatcher.
     */
    suspend fun getUserInfo(): UserDataModel = withContext(Dispatchers.IO) {
        UserDataFetchCoroutine()
    }

    override fun onCreate() {
        super.onCreate()

        val processName =  packageName
        // The package name is the log tag, with MI_LOG used when it is empty.
        val tag = if (TextUtils.isEmpty(processName)) "MI_LOG" else processName
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .methodCount(2)
            .showThreadInfo(true)
            .tag(tag)
            .build()

        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))

        // Must come first, because TEST is read further down.
        initEnv()

        // While the user is still locked only device-protected storage is readable
        SpUtils.pref = applicationContext.run {
            // Below API 24 there is no direct boot, so credential storage is always used.
            // Device-protected storage holds a separate file under the same name, so values
            // written while the user is locked do not appear in the normal file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val userManager = getSystemService(Context.USER_SERVICE) as? UserManager
                // If UserManager cannot be obtained, the normal credential storage is used.
                if (null != userManager && !userManager.isUserUnlocked) {
                    createDeviceProtectedStorageContext().getSharedPreferences("${packageName}_preferences",
                            Context.MODE_PRIVATE)
                } else {
                    getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
                }
            } else {
                getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
            }
        }

        // Must come before every defaultMMKV call; the !! after those calls throws if MMKV has no
        // default instance.
        MMKV.initialize(this@CommonBaseApplication)
        MMKV.defaultMMKV()!!.enableAutoKeyExpire(0)
        // Set before AccountSessionManager.init further down.
        AccountConfig.application = getApplication()
        // A failure here is only logged; the later AppSettings calls (isRussia, locale,
        // getOpenCountries) still run.
        try {
            AppSettings.init(this)

            // Keeps any application that was set earlier.
            if (CommonUtils.application == null) {
                CommonUtils.application = this
            }

        } catch (e: Exception) {
            LogUtil.d(TAG, "msg:" + e.message)
        }
        acceptPrivateProtocol = MMKV.defaultMMKV()!!.decodeBool("privacy_policy_agree", false)
        initResourceAfterPrivacyAgree(acceptPrivateProtocol)

        // Extra diagnostics in the test environment
        if (TEST) {
            ARouter.openDebug()
            ARouter.openLog()
        }

        // ARouter's debug and log switches only take effect when they are called before init,
        // which is why the TEST block comes first.
        ARouter.init(this)

        LoadMoreModuleConfig.defLoadMoreView = LoadMoreViewProvider(0)

        SmileyManager.database = getDatabase()

        // True only when the region is not Russia and CommonUtils.region is not "ar" in any case;
        // for example, region "AR" gives false.
        RegionFlags.notRussiaNorArabic = !AppSettings.isRussia() && !"ar".equals(CommonUtils.region, ignoreCase = true)

        //初始化Coil
        initCoil(this)
        // init comes before addListener, so the listener is attached to a session manager that is
        // already set up.
        AccountSessionManager.init(getApplication())
        AccountSessionManager.addListener(this)
        ACCOUNT_RECOVERY_URL = if (TEST) {
            "http://account-preview.example/pass/changePassword"
        } else {
            "https://account.example/pass/changePassword"
        }

        CANCEL_ACCOUNT_URL = if (TEST) {
            "http://account-preview.example/helpcenter/service/cancelAccount"
        } else {
            "https://account.example/helpcenter/service/cancelAccount"
        }

        // Receives !TEST, so it gets true outside the test environment.
        BbsRecruitSDKHelper.getInstance().init(this, null, !TEST)
        // A null locale becomes an empty country string.
        val country: String = AppSettings.locale ?: ""
        val language = CommonUtils.languageCode
        BbsRecruitSDKHelper.getInstance().initLocale(this, country, language)

        // The stored value defaults to -1. Only MODE_NIGHT_NO and MODE_NIGHT_YES force a mode; a
        // missing or other value follows the system. ThemeChangeReceiver writes the same key.
        when (MMKV.defaultMMKV()!!.decodeInt("config_app_theme", -1)) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                CommonUtils.setNightMode(this, false)
            }
            AppCompatDelegate.MODE_NIGHT_YES -> {
                CommonUtils.setNightMode(this, true)
            }
            else -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }

        SiteConfig.allSites = AppSettings.getOpenCountries()

        // This runs as its own coroutine so that it does not block onCreate; a failure in it does
        // not cancel the typeface loading.
        applicationScope.launch {
            observeTokenExpiredEvent(TAG)
        }

        val context = applicationContext
        // loadTypefacesCoroutine returns the suspend block that launch runs.
        applicationScope.launch(block = loadTypefacesCoroutine(context))

        // A start after the privacy policy was agreed to (the splash's agreed branch, a push that
        // opens the main page) gets the same SDK and shop setup the splash runs on agreement.
        if (acceptPrivateProtocol) AppInitializer.initialize(true)
    }

    /**
     * The three arguments are not used; OnLoginCoroutine runs on the Default dispatcher scope.
     */
    override fun onLoginSuccess(userId: String, serviceToken: String, ssecurity: String) {
        applicationScope.launch {
            OnLoginCoroutine(this@CommonBaseApplication)
        }
    }

    /**
     * Runs on the caller's thread. It clears every web cookie first and then deletes the named
     * login cookies, the cached user data, the shop session and the stored user info.
     */
    override fun onLogout() {
        CommonUtils.clearWebCookies(getApplication())
        getApplication()
        WebCookieHelper.deleteCookie("userId")
        WebCookieHelper.deleteCookie("serviceToken")
        // This cookie's name comes from ShopUtils.getUserCacheKey rather than a literal.
        WebCookieHelper.deleteCookie(ShopUtils.getUserCacheKey())
        WebCookieHelper.deleteCookie("cUserId")
        WebCookieHelper.deleteCookie("mUserId")
        UserCache.clearUserData()

        ShopApp.onLogout()
        UserInfoStore.clear()
        LogUtil.d(TAG, "onLogout: clear login data")

    }

    /**
     * With the literal set here, env is "product", isTest is false and TEST ends up false.
     */
    private fun initEnv() {
        AppEnv.env = "product".lowercase(Locale.ROOT)
        AppEnv.isTest = AppEnv.env == "test"
        LogUtil.d("AppEnv", "env: " + AppEnv.env)

        TEST = AppEnv.isTest
    }

    /**
     * Builds one ImageLoader and installs it as Coil's singleton. The cache and client lambdas are
     * factories that Coil calls when it first needs them.
     */
    private fun initCoil(context: Context) {
        val imageLoader = ImageLoader.Builder(context)
            .crossfade(false)
            .diskCache {
                createDiskCache(context)
            }
            .components {
                // From API 28, ImageDecoder decodes animated images; older devices fall back to
                // GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }

                add(SvgDecoder.Factory())
                add(VideoFrameDecoder.Factory())
            }
            .memoryCache {
                createMemoryCache(context)
            }
            .okHttpClient {
                // Image requests reuse the app's shared OkHttp client.
                OkHttpClientHolder.getClient()
            }
            .build()
        Coil.setImageLoader(imageLoader)
    }

}
