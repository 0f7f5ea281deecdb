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
import coil.decode.l0_2
import coil.decode.o0_2
import coil.disk.DiskCache
import coil.memory.MemoryCache

import com.chad.library.adapter.base2.module.LoadMoreModuleConfig
import com.google.android.gms.internal.mlkit_code_scanner.f7_2
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountConfig
import com.google.gson.Gson
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.db.AppDatabase
import com.mi.global.bbslib.commonbiz.extentions.runContextStartupTask
import com.mi.global.bbslib.commonbiz.extentions.runStartupTask
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.network.util.HttpClientFactory
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DatabaseHolder
import com.mi.global.bbslib.commonbiz.utils.TokenCache
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.view.CommonLoadMoreView
import com.mi.global.bbslib.commonui.utils.CommonUiHandler
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.mi.global.shop.app.ShopApp
import com.mi.global.shop.web.WebCookieHelper
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.mmkv.MMKV
import com.xiaomi.bbs.recruit.utils.BbsRecruitSDKHelper

import cookie.CookieNames

import java.util.Locale

import jj.j_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import registry.HandlerRegistry

import site.SiteConfig

/**
 * Base application for the app: sets up storage, logging, image loading, account and theme state
 * in onCreate, and clears login data on logout.
 */
abstract class CommonBaseApplication : Application(), LoginStateListener {

    /**
     * SupervisorJob keeps one failed startup coroutine from cancelling the others launched on this
     * scope.
     */
    val applicationScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    abstract fun getDatabase(): AppDatabase
    private var acceptPrivateProtocol = false
    open fun onInvalidAuthorToken() {}

    companion object {

        const val TAG = "CommonBaseApplication"

        /**
         * Set in attachBaseContext, so getApplication() throws if called before the base context
         * is attached.
         */
        lateinit var instance: CommonBaseApplication

        @JvmField
        val gson: Gson = Gson()

        fun getApplication(): CommonBaseApplication = instance

        @JvmField
        var TEST = false

        lateinit var ACCOUNT_RECOVERY_URL: String

        lateinit var CANCEL_ACCOUNT_URL: String

        @JvmStatic
        fun initResourceAfterPrivacyAgree(agree: Boolean) {
            if (!agree) return
            instance.applicationScope.launch {
                initAdIdTask()
            }
        }

        @JvmStatic
        fun createDiskCache(context: Context): DiskCache {
            // Capped at 2% of the available disk space.
            return DiskCache.Builder()
                .directory(j_2.b(context.filesDir))
                .maxSizePercent(0.02)
                .build()
        }

        @JvmStatic
        fun createMemoryCache(context: Context): MemoryCache {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Low-RAM devices and old platforms only keep weak references
            return if (!activityManager.isLowRamDevice && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MemoryCache.Builder(context).build()
            } else {
                MemoryCache.Builder(context)
                    .strongReferencesEnabled(false)
                    .weakReferencesEnabled(true)
                    .build()
            }
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Assigned here rather than in onCreate so that content providers, which start before
        // onCreate, can already reach the instance.
        instance = this
    }

    suspend fun getUserInfo(): UserDataModel? = withContext(Dispatchers.IO) {
        UserInfoRepository.fetchUserInfo()
    }

    override fun onCreate() {
        super.onCreate()

        // This is the package name, not the process name, so secondary processes log under the
        // same tag.
        val processName =  packageName
        val tag = if (TextUtils.isEmpty(processName)) "MI_LOG" else processName
        PrettyFormatStrategy.newBuilder()
            .methodCount(2)
            .showThreadInfo(true)
            .tag(tag)
            .build()

        HandlerRegistry.handlers.add(CommonUiHandler())

        // Must run before anything that reads TEST, such as the test diagnostics and the account
        // URLs below.
        initEnv()

        // While the user is still locked only device-protected storage is readable
        SpUtils.sp = applicationContext.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val userManager = getSystemService(Context.USER_SERVICE) as? UserManager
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

        MMKV.initialize(this@CommonBaseApplication)
        // Passing 0 turns on auto key expiry without giving a default expiry time.
        MMKV.defaultMMKV()!!.enableAutoKeyExpire(0)
        AccountConfig.application = getApplication()
        try {
            AppSettings.i(this)

            if (CommonUtils.application == null) {
                CommonUtils.application = this
            }

        } catch (e: Exception) {
            LogUtil.d(TAG, "msg:" + e.message)
        }
        // Defaults to false, so with no stored answer the ad id is not read.
        acceptPrivateProtocol = MMKV.defaultMMKV()!!.decodeBool("privacy_policy_agree", false)
        initResourceAfterPrivacyAgree(acceptPrivateProtocol)

        // Extra diagnostics in the test environment
        if (TEST) {
            synchronized(l5.a_2::class.java) {
                l5.c.c()
            }
            l5.a_2.l()
        }

        l5.a_2.i(this)

        LoadMoreModuleConfig.setDefLoadMoreView(CommonLoadMoreView(0))

        // Assigned before the startup tasks are launched at the end of onCreate.
        DatabaseHolder.database = getDatabase()

        // Depends on AppSettings having been set up by AppSettings.i above; "ar" is matched
        // without regard to case.
        f7_2.b = !AppSettings.o() && !"ar".equals(AppSettings.b, ignoreCase = true)

        //初始化Coil
        initCoil(this)
        AccountSessionManager.init(getApplication())
        // Both URLs are lateinit and are only set here, so reading them before onCreate throws.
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

        BbsRecruitSDKHelper.getInstance().init(this, null, !TEST)
        val country: String = CommonUtils.getCountry()
        val language = AppSettings.g()
        BbsRecruitSDKHelper.getInstance().initLocale(this, country, language)

        // -1 means no saved theme and falls through to following the system.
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

        SiteConfig.allSites = AppSettings.getAllSite()

        // Both startup tasks run off the main thread on Dispatchers.Default and are not ordered
        // against each other.
        applicationScope.launch {
            runStartupTask(TAG, this@CommonBaseApplication)
        }

        val context = applicationContext
        applicationScope.launch {
            context.runContextStartupTask()
        }
    }

    override fun onLoginSuccess(userId: String, serviceToken: String, ssecurity: String) {
        applicationScope.launch {
            getUserInfo()
        }
    }

    /**
     * Clears cached user data, the login cookies, the shop session and the token cache.
     */
    override fun onLogout() {
        CommonUtils.clearUserData(getApplication())
        getApplication()
        WebCookieHelper.deleteCookie("userId")
        WebCookieHelper.deleteCookie("serviceToken")
        WebCookieHelper.deleteCookie(CookieNames.getLoginCookieName())
        WebCookieHelper.deleteCookie("cUserId")
        WebCookieHelper.deleteCookie("mUserId")
        UserCache.clear()

        ShopApp.onLogout()
        TokenCache.clear()
        LogUtil.d(TAG, "onLogout: clear login data")

    }

    private fun initEnv() {
        // The environment is fixed to "product", so TEST is always false in this code.
        AppEnv.env = "product".toLowerCase(Locale.ROOT)
        AppEnv.isTest = AppEnv.env == "test"
        LogUtil.d("AppEnv", "env: " + AppEnv.env)

        TEST = AppEnv.isTest
    }

    private fun initCoil(context: Context) {
        val imageLoader = ImageLoader.Builder(context)
            .crossfade(false)
            .diskCache {
                createDiskCache(context)
            }
            .components {
                // ImageDecoder handles animated images from API 28; older versions fall back to
                // GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }

                add(l0_2())
                add(o0_2())
            }
            .memoryCache {
                createMemoryCache(context)
            }
            .okHttpClient {
                HttpClientFactory.getOkHttpClient()
            }
            .build()
        Coil.setImageLoader(imageLoader)
    }

}
