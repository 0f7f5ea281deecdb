/*
 * Acts as a routed intermediate screen that either logs the current account out or prepares a
 * fresh login. initData configures AccountConfig, registers this activity as a LoginStateListener
 * and branches on AccountSessionManager.isLoggedIn(). When logged in, it calls
 * loginViewModel().logout(), whose Result reaches the state observer set up in observeData, and
 * every path there ends in finish(). When logged out, it wipes the cached account prefs, asks for
 * device permissions and, once they are granted, starts the system account flow or falls back to
 * onMiuiAccountUnavailable. onLoginSuccess closes the activity, and fromSource decides whether a
 * shop token step runs first.
 */
package com.mi.global.bbslib.postdetail.ui

import android.Manifest
import android.app.ComponentCaller
import android.content.Context
import android.content.Intent
import android.os.Build
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountConfig
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.AppInitializer
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.FetchTokenAndLogin
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.mi.global.bbslib.postdetail.view.ObserverFunctionWrapper
import com.mi.global.shop.app.ShopApp
import kotlinx.coroutines.launch
import app.user.LocaleInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import java.util.concurrent.CopyOnWriteArrayList

@Route(path = "/post/login")
class LoginMiddleActivity : Hilt_LoginMiddleActivity(), LoginStateListener {
    /**
     * Origin tag read from the isFrom extra, or empty when the extra is absent. Only the value
     * shop_page changes behavior, in onLoginSuccess.
     */
    var fromSource = ""
    override fun attachBaseContext(newBase: Context) {
        // Wraps the incoming context with the app locale before the base class receives it, so
        // resources resolved by this activity, including the permission texts below, follow that
        // locale.
        val localizedContext = LocaleHelper.applyLocale(newBase)

        super.attachBaseContext(localizedContext)
    }
    override fun initData() {
        val languageCode = CommonUtils.languageCode
        val localeValue = LocaleHelper.getEffectiveLocale()
        // The account sid is the domain key for the current TEST setting. It is set on
        // AccountConfig before any account call below.
        val domainKey = LocaleHelper.getDomainKey(CommonBaseApplication.TEST)
        // Both locale values are force-unwrapped, so a null from either helper throws here, before
        // the listener is registered.
        val localeInfo = LocaleInfo(localeValue!!, languageCode!!)
        AccountConfig.sid = domainKey
        AccountConfig.localeInfo = localeInfo

        // Registered before either branch so that login callbacks reach onLoginSuccess. onDestroy
        // removes it again.
        AccountSessionManager.addListener(this)
        fromSource = intent.getStringExtra("isFrom") ?: ""
        if (AccountSessionManager.isLoggedIn()) {
            LogUtil.d("LoginAccountActivity", "hasLogin for logout")
            // The outcome is delivered to the state observer in observeData.
            this.loginViewModel().logout()
        } else {
            LogUtil.d("LoginAccountActivity", "clear for logout")
            // Drop every cached account value before a fresh login
            val keys: MutableList<String> = CopyOnWriteArrayList()
            keys.add("pref_c_uid")
            keys.add("pref_uid")
            keys.add("pref_service_token")
            keys.add("pref_extended_token")
            keys.add("pref_miui_account_available")
            keys.add("pref_system_c_uid")
            keys.add("pref_pass_token")
            keys.add("pref_system_uid")
            keys.add("pref_system_extended_token")
            keys.add("pref_user_names")
            keys.add("pref_last_refresh_serviceToken_time")
            if (keys.isNotEmpty()) {
                SpUtils.remove(keys)
            }
            UserCache.clearUserData()
            // Below API 26 the account list permission is requested together with phone state.
            // From API 26 on, only phone state is requested.
            val readPhoneState =
                arrayOf("android.permission.READ_PHONE_STATE")
            val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                arrayOf(Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_STATE)
            } else {
                readPhoneState
            }
            MimeTypeUtils.requestPermissionsWithDialog(
                ok = if (LocaleHelper.isSpanishLanguage()) StringResourceIds.str_dialog_ok_show else StringResourceIds.str_dialog_ok,
                context = this, rationaleTip = getString(
                    StringResourceIds.str_permission_device_info), onGranted = {
                    // The system account login needs the Xiaomi service package and API 26+
                    val systemAccountAvailable = try {
                        if (Build.VERSION.SDK_INT >= 33) {
                            packageManager.getPackageInfo("com.xiaomi.xmsf", PackageManager.PackageInfoFlags.of(0))
                        } else {
                            packageManager.getPackageInfo("com.xiaomi.xmsf", 0)
                        }
                        // Reached only when the package lookup succeeded, so availability then
                        // depends on API level alone; for example, API 25 gives false. A missing
                        // package lands in the catch and also gives false.
                        Build.VERSION.SDK_INT >= 26
                    } catch (e: PackageManager.NameNotFoundException) {
                        LogUtil.e("AccountUtil", e.message)
                        false
                    }
                    if (systemAccountAvailable) {
                        // The choice of system login is stored in pref_login_system before account
                        // visibility is queried.
                        XiaomiAccountManager.setup(CommonBaseApplication.getApplication(), true)
                        SpUtils.putBooleanPref(CommonBaseApplication.getApplication(), "pref_login_system", true)
                        val viewModel = loginViewModel()
                        LogUtil.d("LoginViewModel", "getAccountVisibility")
                        viewModel.getAccountVisibility()
                    } else {
                        onMiuiAccountUnavailable()
                    }
                }, permissions = *permissions)
        }
    }

    override fun observeData() {
        super.observeData()
        // Handles the Result of the logout started in initData.
        loginViewModel().state.observe(this, ObserverFunctionWrapper(11) { result ->
            // result of removing the account while logging out
            val outcome = result as Result<Bundle>
            val activity = this
            outcome.onSuccess { bundle ->
                try {
                    val intent = bundle.getParcelable<Intent>("intent")
                    val errorMessage = bundle.getString("errorMessage", "")
                    // A returned intent counts as a finished logout: the session is cleared and
                    // the activity closes without starting that intent.
                    if (intent != null) {
                        LogUtil.d(
                            "LoginAccountActivity",
                            "\u9700\u8981\u8fdb\u5165\u9875\u9762\u9000\u51fa\u5e10\u53f7"
                        )
                        AccountSessionManager.logoutClear()
                        activity.finish()
                    } else if (!bundle.getBoolean("booleanResult")) {
                        val lowerMessage = errorMessage.lowercase(java.util.Locale.ROOT)
                        if (lowerMessage != "no account") {
                            LogUtil.d("LoginAccountActivity", "\u9000\u51fa\u5e10\u53f7\u5931\u8d25")
                            activity.finish()
                        } else {
                            LogUtil.d("LoginAccountActivity", "\u76f4\u63a5\u9000\u51fa\u6210\u529f")
                            AccountSessionManager.logoutClear()
                            activity.finish()
                        }
                    } else {
                        LogUtil.d("LoginAccountActivity", "\u76f4\u63a5\u9000\u51fa\u6210\u529f")
                        AccountSessionManager.logoutClear()
                        activity.finish()
                    }
                } catch (e: Exception) {
                    LogUtil.e("LoginAccountActivity", "handleRemoveAccountResult error" + e.message)
                    activity.finish()
                }
                // Runs after every success branch, including the catch, to dismiss the loading
                // dialog.
                activity.hideLoadingDialog()
            }
            // A failed Result skips onSuccess and is handled here instead, so each outcome hides
            // the dialog and finishes exactly once.
            val error = outcome.exceptionOrNull()
            if (error != null) {
                LogUtil.e("LoginAccountActivity", "logout error" + error.message)
                activity.hideLoadingDialog()
                activity.finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the listener registration made in initData.
        MimeTypeUtils.removeListener(this)
        AccountSessionManager.removeListener(this)
    }

    override fun onLoginSuccess(account: String?, passToken: String?, c_user_id: String?) {
        CommonUtils.launchAwardsPopup(false)
        CommonUtils.launchEventsPopup(false)
        // The shop token step runs only for the shop_page source, with shop display enabled and a
        // non-blank account. It is launched in the application scope, so it is not tied to this
        // activity, which finish() below closes.
        if (fromSource == "shop_page" && UserCache.isShopDisplayEnabled() && !account.isNullOrBlank()) {
            val sid = ShopApp.getSid()
            AppInitializer.getApplication().applicationScope.launch {
                FetchTokenAndLogin.fetchTokenAndLogin(false, sid, account)
            }
        }
        finish()
    }

    override fun onLogout() {
    }

    fun onInvalidAuthorToken() {
    }

    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        // Refreshes fromSource when the activity is reused, so onLoginSuccess sees the latest
        // isFrom value.
        fromSource = intent.getStringExtra("isFrom") ?: ""
    }
    companion object{
        const val DEFAULT_SOURCE=0
    }
}
