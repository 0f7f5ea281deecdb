/*
 * Shows a shop web page inside a fragment. initView reads the URL from the arguments and rewrites
 * its locale path segment. It then either hands the URL off (command prefix, energy-information
 * links, Google Play intents) and closes a WebActivity host, or sets up the WebView with its
 * clients, settings and JavaScript bridges. syncCookies writes app, device, login, location,
 * custom, UUID and cart cookies into the shared CookieManager, at the end of initView, on every
 * resume and after every activity result. loadData loads the stored url, with a Referer header
 * when wechatReferer is set.
 */
package com.mi.global.shop.web

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar

import com.mi.global.shopcomponents.util.EnergyLinkUtil
import androidx.fragment.app.FragmentActivity

import com.mi.global.shop.app.RegionHelper
import com.mi.global.shop.app.ShopApp
import com.mi.global.shop.base.BaseActivity
import com.mi.global.shop.base.BaseFragment
import com.mi.global.shop.command.MiCommandFactory
import com.mi.global.shop.tool.Device
import com.mi.global.shopcomponents.util.DeviceUtils
import com.mi.global.shopcomponents.webview.GooglePlayIntentInterceptor

import app.common.ShopUtils
import pricing.PriceFormatter
import app.shop.login.ShopLoginManager
import app.drawable.LayoutIds
import app.drawable.StringIds
import app.drawable.ViewIds
import widget.ToastUtils

import java.util.HashMap

@Suppress("DEPRECATION")
class WebFragment : BaseFragment() {

    /**
     * Looked up in initView only after every hand-off check has passed; it stays null when
     * initView returns before that lookup.
     */
    var webView: BaseWebView? = null
    var progressBar: ProgressBar? = null
    /**
     * Unregistered from hostActivity and cleared in onDestroy when non-null.
     */
    var downloadReceiver: DownloadManagerReceiver? = null
    /**
     * Created on first access only, bound to this fragment.
     */
    val downloadManager by lazy { WebDownloadManager(this) }
    var hostActivity: FragmentActivity? = null

    /**
     * Starts as the argument URL and may be rewritten with a language-country segment in initView;
     * loadData loads whatever value is left here.
     */
    var url: String? = null
    /**
     * When non-empty, sent as the Referer header on load instead of a plain load.
     */
    var wechatReferer: String? = null

    override fun onShow() {
        // Re-requests the current page each time the fragment is shown; does nothing while webView
        // is null.
        webView?.reload()
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_web

    override fun initView(content: View) {
        progressBar = content.findViewById(ViewIds.browser_progress_bar)
        // Kept in a field because syncCookies, closeIfWebActivity and the debug-cookie toast read
        // it; cleared in onDestroy.
        hostActivity = requireActivity()

        url = arguments?.getString(WebActivity.ARG_PARAM_URL)

        // Replace the language segment of the URL path with language and country
        url?.let { originalUrl ->
            val lang = RegionHelper.countryCode
            val region = RegionHelper.language
            // Unsupported country codes leave the URL unchanged.
            if (!PriceFormatter.isSupportedCountry(lang)) return@let
            val replacement = PriceFormatter.resolveLocalePair(lang, region)
            val pathPrefix = "/$lang/"
            if (originalUrl.contains(pathPrefix)) {
                val parts = originalUrl.split(pathPrefix.toRegex())
                    .dropLastWhile { it.isEmpty() }
                // Only a single occurrence is rewritten: two occurrences give three parts, and a
                // URL ending in the prefix keeps one part once the empty tail is dropped, so both
                // stay as they are.
                if (parts.size == 2) {
                    url = "${parts[0]}/${replacement.first}-${replacement.second}/${parts[1]}"
                }
            }
        }

        wechatReferer = arguments?.getString("weChatReferer")

        // Missing or empty URL: nothing to show, so a WebActivity host closes.
        if (TextUtils.isEmpty(url)) {
            closeIfWebActivity()
            return
        }

        // When the factory returns a command, it runs and the page is never loaded; a null result
        // falls through to normal setup.
        if (url!!.startsWith("xiaomi")) {
            MiCommandFactory.createCommand(hostActivity, url)?.let {
                it.execute()
                closeIfWebActivity()
                return
            }
        }

        // Energy-information links open through EnergyLinkUtil instead of this WebView.
        if (url!!.contains("energyinformation")) {
            EnergyLinkUtil.openEnergyInfo(context, url)
            closeIfWebActivity()
            return
        }

        // Debug cookie injection
        if (arguments != null && arguments!!.getString("debug_cookie") != null
            && !TextUtils.isEmpty(arguments!!.getString("debug_cookie"))
        ) {
            try {
                // Format is "key:value" pairs joined by "#", e.g. "a:1#b:2" adds a=1 and b=2. A
                // pair with no colon throws on index 1, which ends in the toast after earlier
                // pairs were already added. Text after a second colon is ignored.
                val pairs = arguments!!.getString("debug_cookie")!!
                    .split("#".toRegex())
                    .dropLastWhile { it.isEmpty() }
                pairs.forEach { pair ->
                    val key = pair.split(":".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
                    val value = pair.split(":".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1]
                    WebCookieHelper.addCookie(key, value)
                }
            } catch (e: Exception) {
                ToastUtils.postToast(hostActivity, "invalid cookie")
            }
        }

        // Debug mode
        if (arguments != null && arguments!!.getInt("debug_model", 0) != 0 && webView != null) {
            // This static call turns on content debugging for every WebView in the process, not
            // only this one.
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Copied into a local so the checks below can smart-cast it, unlike the mutable field.
        val targetUrl = url
        webView = content.findViewById(ViewIds.browser)
        if (webView == null) {
            closeIfWebActivity()
            return
        }

        if (hostActivity != null && targetUrl != null && targetUrl.isNotEmpty()) {
            // If the interceptor recognises and starts a Google Play target, the fragment closes
            // instead of loading it.
            if (GooglePlayIntentInterceptor.checkAndStartGP(hostActivity!!, targetUrl)) {
                closeIfWebActivity()
                return
            }
        }

        // Configure WebView client and settings
        webView!!.webViewClient = ShopWebViewClient(requireActivity() as BaseActivity)
        // Mirrors load progress on the bar and hides the bar once progress reaches 100.
        webView!!.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar?.progress = newProgress
                progressBar?.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }

        val webSettings = webView!!.settings
        // Geolocation permission data is kept in the app-private "database" directory.
        val directory = requireContext().getDir("database", Context.MODE_PRIVATE).path
        webSettings.javaScriptEnabled = true
        webSettings.databaseEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.setGeolocationDatabasePath(directory)
        webView!!.setDownloadListener(WebFragmentDownloadListener(this))

        webView ?.let { wv ->
            val isHardwareClient = !TextUtils.isEmpty(targetUrl) && targetUrl?.let {
                try {
                    "1" == Uri.parse(it).getQueryParameter("usehardware")
                } catch (e: Exception) {
                    Log.e("WebFragmentV2", e.toString())
                    false
                }
            } ?: false
            if (!TextUtils.isEmpty(targetUrl) && isHardwareClient) {
                // Example: a URL ending in "?usehardware=1" puts the view on a software layer.
                wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }

            val activityIntent = hostActivity!!.intent
            // Runs after the check above, so needPlayVideo=1 in the host intent wins and forces a
            // hardware layer even when usehardware=1.
            if (activityIntent != null && activityIntent.getIntExtra("needPlayVideo", 0) == 1) {
                wv.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }

            wv.settings?.let { settings ->
                settings.javaScriptEnabled = true
                // Pages loaded over HTTPS cannot pull in HTTP resources.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                // Appends a tag and Device.SHOP_VERSION to the platform user agent rather than
                // replacing it.
                settings.userAgentString = "${settings.userAgentString} ExampleBrand/GlobalShop/${Device.SHOP_VERSION}"
                settings.useWideViewPort = true
                // Fixed at 100 percent, so system font scaling does not resize page text.
                settings.textZoom = 100
                if (RegionHelper.isRussia()) {
                    // Russia overrides the wide viewport set just above.
                    settings.useWideViewPort = false
                }

                wv.settings.domStorageEnabled = true
                wv.settings.databaseEnabled = true
                val databasePath = wv.context.applicationContext
                    .getDir("database", Context.MODE_PRIVATE).path
                wv.settings.setDatabasePath(databasePath)

                settings.builtInZoomControls = false

                // Pages reach these objects as window.WE and window.PayU; the PayU bridge is given
                // this WebView before registration.
                wv.addJavascriptInterface(WebViewHelper.WebEvent(wv), "WE")
                wv.addJavascriptInterface(PayUBridge().also { it.webView = wv }, "PayU")

                try {
                    // Failures are ignored, leaving third-party cookie handling at the WebView
                    // default.
                    CookieManager.getInstance().setAcceptThirdPartyCookies(wv, true)
                } catch (e: Exception) {
                }
            }
        }

        // Runs once setup is complete, so cookies are in place for any later load.
        syncCookies()
    }

    /**
     * Only a WebActivity host is finished; under any other activity the fragment stays open with
     * nothing loaded.
     */
    fun closeIfWebActivity() {
        val activity = hostActivity
        if (activity is WebActivity) {
            activity.finish()
        }
    }

    /**
     * Sets the shop cookies in the WebView's CookieManager.
     * This includes:
     * - App flags (e.g. ISAPP, APPVERSION, sdk_version, xm_version)
     * - Locale and device-specific metadata
     * - Login session
     * - Pincode/location preferences (zip, city, state, warehouse)
     * - Custom cookies, UUID and cart count
     */
    fun syncCookies() {
        // An exception here skips the remaining app cookies in this block, but the login,
        // location, custom, UUID and cart sections below still run.
        try {
            val domain = ShopUtils.getDomain()
            // Fixed value sent as the sdk_version cookie.
            val sdkVersion = 42100

            // Helper to set a single cookie
            fun setSimpleCookie(key: String, value: Any?) {
                // Example: key "ISAPP" and value "1" write "ISAPP=1; domain=<domain>" for the shop
                // domain.
                CookieManager.getInstance().setCookie(domain, "$key=$value; domain=$domain")
            }

            // App Info
            setSimpleCookie("ISAPP", "1")
            setSimpleCookie("APPVERSION", Device.APP_VERSION)
            if (ShopApp.paramGroup != null) {
                setSimpleCookie("request_from", ShopApp.paramGroup?.requestFrom)
            }
            setSimpleCookie("sdk_version", sdkVersion.toString())
            setSimpleCookie("APP_LOCAL", RegionHelper.countryCode)

            // Device ID
            if (!PriceFormatter.hasDecimalComma() && !TextUtils.isEmpty(DeviceUtils.getDeviceIdNew(ShopApp.getInstance()))) {
                setSimpleCookie("DEVICEID", DeviceUtils.getDeviceIdNew(ShopApp.getInstance()))
            }
            if (!TextUtils.isEmpty(DeviceUtils.getDeviceIdNew(ShopApp.getInstance()))) {
                setSimpleCookie("RECOMMENDID", DeviceUtils.getDeviceIdNew(ShopApp.getInstance()))
            }

            setSimpleCookie("phone_model", Device.MODEL)
            setSimpleCookie("ISPOCO", "0")
            // Written directly, with spaces around "=", rather than through the helper.
            CookieManager.getInstance().setCookie(domain, "xm_version = 4.0; domain=$domain")

            // Sync cookies now
            CookieSyncManager.getInstance().sync()

        } catch (e: Exception) {
        }

        // Login Info
        if (!TextUtils.isEmpty(ShopLoginManager.userId)
            && ShopLoginManager.session != null
            && !TextUtils.isEmpty(ShopLoginManager.sessionToken)
        ) {
            WebCookieHelper.addLoginCookie(ShopLoginManager.userId, ShopLoginManager.session?.serviceToken)
        }

        // Location Info
        val pinCode = ShopUtils.getStringPref(hostActivity!!, "pref_key_zip_code")
        val cityName = ShopUtils.getStringPref(hostActivity!!, "pref_key_city_name")
        val stateId = ShopUtils.getStringPref(hostActivity!!, "pref_key_state_id")
        val warehouseId = ShopUtils.getStringPref(hostActivity!!, "pref_key_warehouse_id")
        if (!TextUtils.isEmpty(cityName)
            && !TextUtils.isEmpty(stateId)
            && !TextUtils.isEmpty(warehouseId)
            && !TextUtils.isEmpty(pinCode)
        ) {
            WebCookieHelper.addCookie("XM_pincode_in", pinCode, ShopUtils.getDomain(), ShopUtils.getUserPath())
            WebCookieHelper.addCookie("WH_cityName", cityName, ShopUtils.getDomain(), ShopUtils.getUserPath())
            WebCookieHelper.addCookie("WH_stateId", stateId, ShopUtils.getDomain(), ShopUtils.getUserPath())
            WebCookieHelper.addCookie("WH_warehouse", warehouseId, ShopUtils.getDomain(), ShopUtils.getUserPath())
        }

        // Custom Cookies
        val customCookies = ShopUtils.getStringPref(ShopApp.getInstance(), "pref_key_custom_cookies")
        if (customCookies != "") {
            WebCookieHelper.addCustomCookies(customCookies)
        }

        // UUID Cookie
        val uuid = ShopUtils.getStringPref(requireContext(), "pref_cookie_uuid")
        if (!TextUtils.isEmpty(uuid)) {
            WebCookieHelper.addUUIDCookie(uuid)
        }

        // Cart Count
        val cartCount = ShopApp.getInstance()
            .getSharedPreferences("pref_key_cart_number", Context.MODE_PRIVATE)
            .getInt("pref_key_cart_number", -1)
        // Written even when no count was ever stored, in which case -1 is passed.
        WebCookieHelper.addCartCookie(cartCount)
    }

    override fun loadData(refresh: Boolean) {
        // Relies on initView having set webView whenever url is non-empty.
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(wechatReferer)) {
                val headers = HashMap<String, String>()
                headers["Referer"] = wechatReferer!!
                webView!!.loadUrl(url!!, headers)
            } else {
                webView!!.loadUrl(url!!)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cookies are rewritten after every activity result, whatever its request or result code.
        syncCookies()
    }

    override fun onDestroy() {
        webView?.let { wv ->
            (wv.parent as? ViewGroup)?.removeView(wv)
            wv.stopLoading()
            wv.removeAllViews()
            wv.destroy()
        }
        if (downloadReceiver != null) {
            // Uses hostActivity, so this has to run before that field is cleared below.
            hostActivity!!.unregisterReceiver(downloadReceiver)
            downloadReceiver = null
        }
        if (hostActivity != null) {
            hostActivity = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the fragment pause to the WebView.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        // Cookies are refreshed on every resume as well.
        syncCookies()
    }

    /**
     * Shows a toast with the outcome of a finished DownloadManager download.
     */
    inner class DownloadManagerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("android.intent.action.DOWNLOAD_COMPLETE" == intent.action) {
                // -1 when the intent carries no download id.
                val id = intent.getLongExtra("extra_download_id", -1L)
                // Stays -1 when the id has no row or the query throws, and then no toast is shown.
                var status = -1

                try {
                    val downloadManager =
                        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val query = DownloadManager.Query()
                    query.setFilterById(id)
                    val cursor = downloadManager.query(query)
                    if (!cursor.moveToFirst()) {
                        cursor.close()
                    } else {
                        status = cursor.getInt(cursor.getColumnIndex("status"))
                        cursor.close()
                    }
                } catch (ignored: Exception) {
                }

                when (status) {
                    // 8 is DownloadManager.STATUS_SUCCESSFUL; any status other than 8 or 16 shows
                    // nothing.
                    8 -> {
                        val message =
                            if (PriceFormatter.useLocaleFormat) {
                                val locale = PriceFormatter.getLocale()
                                val configuration = Configuration(context.resources.configuration)
                                configuration.setLocale(locale)
                                context.createConfigurationContext(configuration).resources
                                    .getString(StringIds.webview_tips_download_success)
                            } else {
                                context.resources.getString(StringIds.webview_tips_download_success)
                            }
                        ToastUtils.postToast(context, message)
                    }
                    // 16 is DownloadManager.STATUS_FAILED; its message is resolved the same way as
                    // the success case.
                    16 -> {
                        val message =
                            if (PriceFormatter.useLocaleFormat) {
                                val locale = PriceFormatter.getLocale()
                                val configuration = Configuration(context.resources.configuration)
                                configuration.setLocale(locale)
                                context.createConfigurationContext(configuration).resources
                                    .getString(StringIds.webview_tips_download_failed)
                            } else {
                                context.resources.getString(StringIds.webview_tips_download_failed)
                            }
                        ToastUtils.postToast(context, message)
                    }
                }
            }
        }
    }
}
