/*
 * Holds the signed-in shop user's id, session and account name in process-wide fields and decrypts
 * response payloads that may arrive encrypted. login fills those fields and sets the web login
 * cookie. logout clears the fields, the cookies and the stored preferences, then announces the
 * logout on the event bus. onNeedLogin and onTokenExpired decide whether to fetch a new token in
 * the application coroutine scope or open the login route. onTokenExpired always calls logout
 * first, so it must read userId before doing so.
 */
package app.shop.login

import android.accounts.AccountManager
import app.common.CryptoUtils
import app.common.ShopUtils
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.AppInitializer
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.FetchTokenAndLogin.fetchTokenAndLogin
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.mi.global.shop.app.ShopApp
import com.mi.global.shop.tool.eventbus.LiveEventBus
import com.mi.global.shop.web.WebCookieHelper
import com.mi.global.shopcomponents.analytics.newGA.GA4Manager
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import router.RouteNavigator
import javax.crypto.Cipher
import com.mi.global.bbslib.commonbiz.CommonBaseApplication

object ShopLoginManager {
    @JvmField
    var userId: String? = null

    var extraData: String? = null

    var accountName: String? = null

    @JvmField
    var session: LoginSession? = null

    @JvmStatic
    val sessionToken: String?
        get() = session?.sessionToken

    /**
     * logout resets this to 0.
     */
    var loginStep = 0

    var loggingEnabled = false

    @Throws(JSONException::class)
    fun decryptDataObject(responseObject: JSONObject): JSONObject? {
        val data: JSONObject? =
            if (responseObject.has("data")) {
                if (responseObject.has("security") &&
                    responseObject.optBoolean("security", false)
                ) {
                    val secret = responseObject.optString("data")
                    val decrypt = decrypt(secret, CryptoUtils.keyText, CryptoUtils.ivText)
                    if (decrypt != null) {
                        JSONObject(decrypt)
                    } else {
                        null
                    }
                } else {
                    responseObject.optJSONObject("data")
                }
            } else {
                null
            }
        return data
    }

    // Hex-decodes the text and decrypts it with AES/CBC; any failure yields null
    private fun decrypt(hexText: String, keyText: String?, ivText: String?): String? {
        var encrypted: ByteArray?
        try {
            // Each pair of hex digits gives one byte. For example, "0aff" gives two bytes: 0x0a,
            // then 255, which toByte stores as -1.
            val buffer = ByteArray(hexText.length / 2)
            var index = 0
            var start = 0
            // A non-hex pair, or an odd length that leaves a lone last digit, throws here. The
            // catch then sets encrypted to null.
            while (start < hexText.length) {
                val end = start + 2
                buffer[index] = hexText.substring(start, end).toInt(16).toByte()
                index++
                start = end
            }
            encrypted = buffer
        } catch (e: Exception) {
            encrypted = null
        }
        var plain: ByteArray? = null
        try {
            val keySpec = CryptoUtils.makeKeySpec(keyText)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, CryptoUtils.makeIvParameterSpec(ivText))
            // A failure at any step of this block, including null input, wrong padding or a bad
            // key, is swallowed and leaves plain null.
            plain = cipher.doFinal(encrypted)
        } catch (e: Exception) {
        }
        return if (plain != null) String(plain, Charsets.UTF_8) else null
    }

    /**
     * Requires a non-null session, because its service token is written into the web login cookie.
     * The user id and session are stored first, and the cookie is added after that.
     */
    fun login(userId: String?, session: LoginSession?) {
        if (ShopUtils.logger != null) {
            LogUtil.d(
                "ShopSdkUtil",
                "ShopSDK Log is:\n" +
                    " TAG: LoginManager \n" +
                    " LEVEL: 3 \n Message: initLoginData"
            )
        }

        accountName = null
        val accountManager: AccountManager =
            AccountManager
                .get(ShopApp.getInstance())
        val accounts =
            accountManager.getAccountsByType("com.xiaomi")
        val noneFound = (accounts.size == 0)
        // Only the first account of the type is read, and a failure in getUserData leaves
        // accountName null.
        if (!noneFound) {
            try {
                accountName =
                    accountManager.getUserData(accounts[0], "acc_user_name")
            } catch (ignored: Exception) {
            }
        }
        this.userId = userId
        this.session = session
        ShopApp.getInstance()
        WebCookieHelper.addLoginCookie(
            userId,
            session!!.serviceToken
        )
    }

    @JvmStatic
    fun logout(onComplete: (() -> Unit)?) {
        if (ShopUtils.logger != null) {
            LogUtil.d(
                "ShopSdkUtil",
                "ShopSDK Log is:\n" +
                    " TAG: LoginManager \n" +
                    " LEVEL: 3 \n Message: logout"
            )
        }
        val context =
            ShopApp.getInstance()
        // When no app instance exists, nothing is cleared, but onComplete is still invoked.
        if (context != null) {
            userId = null
            session = null
            accountName = null
            loginStep = 0
            val customCookiesString =
                ShopUtils.getStringPref(
                    ShopApp.getInstance(),
                    "pref_key_custom_cookies"
                )
            // The preference is removed before parsing. A malformed array is therefore dropped
            // rather than parsed again on the next logout. A JSONException stops the loop, so any
            // remaining cookies are skipped.
            if (customCookiesString != "") {
                ShopUtils.removePref(
                    ShopApp.getInstance(),
                    "pref_key_custom_cookies"
                )
                try {
                    val customCookies = JSONArray(customCookiesString)
                    for (i in 0 until customCookies.length()) {
                        val cookie =
                            customCookies.optJSONObject(i)
                        val key = cookie.optString("key")
                        val value = cookie.optString("value")
                        val domain = cookie.optString("domain")
                        val path = cookie.optString("path")
                        if (key != null && value != null && domain != null && path != null) {
                            WebCookieHelper.deleteCookie(key, domain, path)
                        }
                    }
                } catch (jsonException: JSONException) {
                    // give up
                }
            }
            // These fixed cookies are deleted by name alone, with no domain or path.
            WebCookieHelper.deleteCookie("userId")
            WebCookieHelper.deleteCookie("serviceToken")
            WebCookieHelper.deleteCookie(ShopUtils.getUserCacheKey())
            WebCookieHelper.deleteCookie("cUserId")
            WebCookieHelper.deleteCookie("mUserId")
            ShopUtils.removePref(
                context,
                "pref_key_cart_number"
            )
            if (ShopUtils.logger != null) {
                LogUtil.d(
                    "ShopSdkUtil",
                    "ShopSDK Log is:\n" +
                        " TAG: LoginManager \n" +
                        " LEVEL: 3 \n Message: clearLoginDataCache"
                )
            }
            ShopUtils.removePref(
                ShopApp.getInstance(),
                "mi_global_shop_pref_key_auth_token"
            )
            ShopUtils.removePref(
                ShopApp.getInstance(),
                "mi_global_shop_pref_key_security"
            )
            ShopUtils.removePref(
                ShopApp.getInstance(),
                "mi_global_shop_pref_key_user_id"
            )
            ShopUtils.removePref(
                ShopApp.getInstance(),
                "mi_global_shop_pref_key_sid"
            )
            GA4Manager.INSTANCE.buriedLoginOut()
            // Subscribers to "notify_user_log_out" receive the string "logout" after all state is
            // cleared.
            LiveEventBus.get<Any>("notify_user_log_out").post("logout")
        }
        if (onComplete != null) {
            onComplete.invoke()
        }
    }

    /**
     * Does nothing unless a token-expired listener is registered. If the account session is logged
     * in, shop display is enabled and a non-blank "pref_uid" is stored, it fetches a token with
     * false as the first argument. A logged-in user with a blank uid gets no action. A logged-out
     * user is sent to "/post/login" marked as coming from the shop page.
     */
    fun onNeedLogin() {
        if (ShopApp.tokenExpiredListener != null) {
            if (ShopUtils.logger != null) {
                LogUtil.d(
                    "ShopSdkUtil",
                    "ShopSDK Log is:\n" +
                        " TAG: LoginManager \n" +
                        " LEVEL: 3 \n Message: needToLogin, needToLogin called"
                )
            }
            if (AccountSessionManager.isLoggedIn()) {
                val uid = SpUtils.getStringPref(CommonBaseApplication.getApplication(), "pref_uid", "")
                if (UserCache.isShopDisplayEnabled() && !uid.isNullOrBlank()) {
                    val sid = ShopApp.getSid()
                    AppInitializer.application.applicationScope.launch {
                        fetchTokenAndLogin(
                            false,
                            sid,
                            uid
                        )
                    }
                }

            } else {
                RouteNavigator.build("/post/login").withString("isFrom","shop_page").navigation()
            }
        }
    }

    @JvmStatic
    fun onTokenExpired() {
        // The uid is copied before logout, because logout nulls userId.
        val uid = userId
        // This logout runs even when no listener is registered. Only the refetch below depends on
        // the listener.
        logout(null)
        if (ShopApp.tokenExpiredListener != null) {
            if (ShopUtils.logger != null) {
                LogUtil.d(
                    "ShopSdkUtil",
                    "ShopSDK Log is:\n" +
                        " TAG: LoginManager \n" +
                        " LEVEL: 3 \n Message: onTokenExpired, onTokenExpired called"
                )
            }
            if (UserCache.isShopDisplayEnabled() && !uid.isNullOrBlank()) {
                val sid = ShopApp.getSid()
                AppInitializer.application.applicationScope.launch {
                    fetchTokenAndLogin(
                        true,
                        sid,
                        uid
                    )
                }
            }
        }
    }
}
