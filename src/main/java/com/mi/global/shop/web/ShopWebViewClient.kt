/*
 * Routes a WebView's navigations, page events and load errors for one activity.
 * shouldOverrideUrlLoading runs each URL through an ordered chain of rules: server-synced native
 * schemes, the external-browser rules, home-page detection, payment and messaging schemes, command
 * URLs, interceptors and login gating. Each URL is then handed to another app, closes the
 * activity, is left to the WebView, or is loaded again in the same view. Page callbacks toggle the
 * toolbar and store a page attribute in the shared companion field pageType, which goLogin later
 * passes to the login flow. The newer error callbacks forward only main-frame failures into the
 * legacy onReceivedError, and SSL errors are cancelled except host-name mismatches, which the user
 * decides in a dialog.
 */
package com.mi.global.shop.web

import android.app.Dialog
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.mi.global.shopcomponents.util.EnergyLinkUtil
import com.mi.global.shop.app.RegionHelper
import com.mi.global.shop.app.ShopApp
import com.mi.global.shop.base.BaseActivity
import com.mi.global.shop.command.MiCommandFactory
import com.mi.global.shopcomponents.newmodel.sdk.sync.SyncModel
import com.mi.global.shopcomponents.util.ActivityUtils
import com.mi.global.shopcomponents.webview.GooglePlayIntentInterceptor
import com.mi.global.shopcomponents.webview.Interceptor
import com.mi.global.shopcomponents.webview.KoreaPayIntentInterceptor
import config.UrlConfig
import java.util.ArrayList
import app.shop.login.ShopLoginManager
import pricing.PriceFormatter
import app.drawable.LayoutIds
import app.drawable.StringIds
import res.StyleIds
import app.drawable.ViewIds
import com.mi.global.shop.app.ShopStrings

/**
 * The hosting activity is the context for every intent, dialog, finish and back press below.
 */
class ShopWebViewClient(var mActivity: BaseActivity) : WebViewClient() {
    /**
     * Checked in insertion order by shouldOverrideUrlLoading, and the first interceptor returning
     * true consumes the URL.
     */
    private val mInterceptors: MutableList<Interceptor> = ArrayList()
    private var mIsFirstPage = true

    init {
        // The Google Play interceptor is added first, so it gets the first chance at each URL.
        mInterceptors.add(GooglePlayIntentInterceptor())
        mInterceptors.add(KoreaPayIntentInterceptor())
    }

    companion object {
        private const val CART_PATTERN = "/cart/add/?id="

        /**
         * URLs containing this marker are never sent out by needOpenInBrowser, and near the end of
         * shouldOverrideUrlLoading they are offered to EnergyLinkUtil.openEnergyInfo before
         * falling back to view.loadUrl.
         */
        const val ENERGY_INFORMATION = "energyinformation"

        /**
         * Prefixes opened through a plain ACTION_VIEW intent. A missing handler app is swallowed,
         * but the URL is still consumed.
         */
        private val MI_FS_INTENT = arrayOf(
                "inmipay://inwalletapp",
                "intent://in.credit",
                "intent://inwalletapp",
                "market://details")

        /**
         * Shared by all instances and exposed to Java as a static. It starts as the text "null"
         * and after each finished page holds the raw JavaScript result, which is JSON-encoded, so
         * a string value arrives wrapped in double quotes.
         */
        @JvmStatic
        var pageType = "null"
    }

    /**
     * An empty name returns false without a lookup, which is the case for regions with no paylater
     * package. NameNotFoundException leaves packageInfo null and also gives false.
     */
    private fun checkAppInstalled(context: Context, packageName: String): Boolean {
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {

        }
        return packageInfo != null
    }

    /**
     * The host is not checked, only the path. With country xx and language yy in a supported
     * country, the root is "/xx-yy" and the store path "/xx-yy/store", so "/xx-yy" and
     * "/xx-yy/store/phones" match but "/xx-yy/cart" does not. A parse failure or an empty path
     * gives false.
     */
    private fun isHomePage(url: String): Boolean {
        // 判断主页逻辑
        try {
            val uri = Uri.parse(url)
            val path = uri.path
            val fullPath: String
            val storePath: String
            if (PriceFormatter.isSupportedCountry(RegionHelper.countryCode)) {
                // /xx-yy
                fullPath = "/" + RegionHelper.countryCode + "-" + RegionHelper.language
                storePath = "/" + RegionHelper.countryCode + "-" + RegionHelper.language + "/store"
            } else {
                // /xx
                fullPath = "/" + RegionHelper.countryCode
                storePath = "/" + RegionHelper.countryCode + "/store"
            }
            if (!TextUtils.isEmpty(path)) {
                return if (fullPath == path || path!!.contains(storePath)) {
                    true
                } else false
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 是否需要跳转到external browser
     */
    private fun needOpenInBrowser(url: String): Boolean {
        // Checked before the lists, so an energy-information URL stays in the app even when a
        // browser rule would match it.
        if (url.contains(ENERGY_INFORMATION)) {
            return false
        }
        if (TextUtils.isEmpty(url)) {
            return false
        }
        // The browser list is checked before the in-app list, so a URL matching both opens
        // externally. Matching is by plain substring anywhere in the URL, query included.
        if (SyncModel.inBrowserUrls != null) {
            for (i in SyncModel.inBrowserUrls.indices) {
                if (url.contains(SyncModel.inBrowserUrls[i])) {
                    return true
                }
            }
        }
        // An in-app match overrides the hard-coded host rules below.
        if (SyncModel.inAppUrls != null) {
            for (i in SyncModel.inAppUrls.indices) {
                if (url.contains(SyncModel.inAppUrls[i])) {
                    return false
                }
            }
        }
        // These hosts open externally, except URLs on the first host that contain "oauth", which
        // stay in the WebView.
        if (url.contains("facebook.com") && !url.contains("oauth")) {
            return true
        }
        if (url.contains("twitter.com")) {
            return true
        }
        if (url.contains("youtube.com")) {
            return true
        }
        if (url.contains("instagram.com")) {
            return true
        }
        try {
            val uri = Uri.parse(url)
            // The query flag outbrowser=1 forces external opening. Any other value, or a parse
            // failure, falls through to false.
            val param = uri.getQueryParameter("outbrowser")
            if ("1" == param) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    private fun pareInstagramIntent(url: String): Boolean {
        // intent://instagram.com/_u/<user>/#Intent;package=com.instagram.android;scheme=https;end
        if (!TextUtils.isEmpty(url) && url.startsWith("intent://instagram.com")) {
            try {
                val modUrl = url.split(";").toTypedArray()[0].replace("intent://instagram.com", "https://instagram.com")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setPackage("com.instagram.android")
                if (!TextUtils.isEmpty(modUrl)) {
                    intent.data = Uri.parse(modUrl)
                }
                mActivity.startActivity(intent)
            } catch (e: Exception) {
                mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android")))
            }
            return true
        }
        return false
    }

    /**
     * url must be non-null. The configured login page itself is never gated. A case-insensitive
     * match on /pass/serviceLogin starts the login flow only when the user id, session or session
     * token is missing, and true is returned only in that case.
     */
    fun goLogin(url: String?): Boolean {
        if (url!!.contains(UrlConfig.loginUrl)) {
            return false
        }
        if (url.lowercase().contains("/pass/serviceLogin".lowercase())) {
            if (TextUtils.isEmpty(ShopLoginManager.userId)
                    || ShopLoginManager.session == null
                    || TextUtils.isEmpty(ShopLoginManager.sessionToken)) {
                mActivity.mustLogin(LoginAction(1), mActivity, pageType)
                return true
            }
        }
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Image loading is switched back on once any page finishes, whatever the setting was when
        // it started.
        if (!view.settings.loadsImagesAutomatically) {
            view.settings.loadsImagesAutomatically = true
        }
        // The result arrives asynchronously, so pageType changes after this callback returns, and
        // a login started before then uses the previous page's value.
        view.evaluateJavascript("document.body.getAttribute('data-ot-pageType')") { pageType = it }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // This is a substring match, so /search in the path or the query hides the toolbar
        // content. Every other page restores it.
        if (url.contains("/search")) {
            // Search page should not display toolbar
            mActivity.toolBar?.setContentVisibility(View.GONE)
        } else {
            mActivity.toolBar?.setContentVisibility(View.VISIBLE)
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // A cache miss steps back one history entry when possible and returns without blanking the
        // page.
        if (errorCode == -1 && TextUtils.equals(description, "net::ERR_CACHE_MISS")) {
            // ERR_CACHE_MISS: 返回上一页
            if (view.canGoBackOrForward(-1)) {
                view.goBackOrForward(-1)
            }
            return
        }

        // 网络错误返回时，把页面置空
        view.loadUrl("javascript:document.body.innerHTML=\"\"")
        // This runs after the body is cleared. Only code -1 on a paygo URL also leaves the
        // activity, so HTTP status codes forwarded from onReceivedHttpError only blank the page.
        if (errorCode == -1) {
            // /buy/paygo页面出错时返回
            if (failingUrl.contains("/buy/paygo")) {
                mActivity.onBackPressed()
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Only main-frame responses reach the shared handler, so a failing image or script never
        // blanks the page. The HTTP status, for example 500, arrives there as errorCode.
        if (request.isForMainFrame) {
            onReceivedError(view, errorResponse.statusCode, errorResponse.reasonPhrase, request.url.toString())
        }
    }

    // 按应用设置的语言取字符串
    private fun getLocalizedString(context: Context, resId: Int): String {
        // Resolves through a copy of the configuration set to PriceFormatter's locale, so the
        // app's locale wins over the device's. The context's own configuration is left unchanged.
        return if (PriceFormatter.useLocaleFormat) {
            val locale = PriceFormatter.getLocale()
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            val resources: Resources = context.createConfigurationContext(configuration).resources
            resources.getString(resId)
        } else {
            context.resources.getString(resId)
        }
    }

    /**
     * SSL错误时取消加载；域名不匹配时弹窗由用户选择.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // If the activity is not alive, nothing is called on the handler.
        if (ActivityUtils.isActivityAlive(mActivity)) {
            val builder = StringBuilder()
            when (error.primaryError) {
                SslError.SSL_NOTYETVALID -> {
                    builder.append(getLocalizedString(ShopApp.getInstance(), StringIds.wv_ssl_error_0))
                    handler.cancel()
                }
                SslError.SSL_EXPIRED -> {
                    builder.append(getLocalizedString(ShopApp.getInstance(), StringIds.wv_ssl_error_1))
                    handler.cancel()
                }
                SslError.SSL_IDMISMATCH -> {
                    builder.append(ShopStrings.getString(ShopApp.getInstance(), StringIds.wv_ssl_error_2))
                        .append(ShopStrings.getString(ShopApp.getInstance(), StringIds.wv_ssl_error_tip))

                    val dialog = Dialog(mActivity, StyleIds.CommonDialog)
                    dialog.setContentView(LayoutIds.dialog_webview_error)
                    // The view with the cancel id is labelled with the continue text below and
                    // lets loading proceed. The confirm view is labelled go back and cancels.
                    dialog.findViewById<View>(ViewIds.tv_error_dialog_cancel).setOnClickListener { dialog.dismiss(); handler.proceed() }
                    dialog.findViewById<View>(ViewIds.tv_error_dialog_confirm).setOnClickListener { dialog.dismiss(); handler.cancel() }
                    (dialog.findViewById<View>(ViewIds.tv_error_dialog_content) as TextView).text = builder.toString()
                    (dialog.findViewById<View>(ViewIds.tv_error_dialog_cancel) as TextView).text = ShopStrings.getString(ShopApp.getInstance(), StringIds.wv_ssl_error_continue)
                    (dialog.findViewById<View>(ViewIds.tv_error_dialog_confirm) as TextView).text = ShopStrings.getString(ShopApp.getInstance(), StringIds.wv_ssl_error_go_back)
                    // Dismissing the dialog with back or an outside tap counts as refusal, so the
                    // handler is still answered.
                    dialog.setOnCancelListener { handler.cancel() }

                    dialog.show()
                    // Returns so the handler is answered only by the dialog.
                    return
                }
                SslError.SSL_UNTRUSTED -> {
                    builder.append(getLocalizedString(ShopApp.getInstance(), StringIds.wv_ssl_error_3))
                    handler.cancel()
                }
                SslError.SSL_DATE_INVALID -> {
                    builder.append(getLocalizedString(ShopApp.getInstance(), StringIds.wv_ssl_error_4))
                    handler.cancel()
                }
                else -> {
                    builder.append(getLocalizedString(ShopApp.getInstance(), StringIds.wv_ssl_error_5))
                    handler.cancel()
                }
            }
        }
    }

    /**
     * Returns false only for a paylater URL with no app installed and for the two payment-page
     * exemptions, which leaves those URLs to the WebView. Every URL no rule claims is loaded
     * explicitly and returns true.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        /** 管控跳转url  */
        if (SyncModel.nativeOpenSchemes != null) {
            // Server-configured prefixes are checked before any browser or home-page rule. A
            // missing handler app is ignored, but the URL is still consumed.
            for (j in SyncModel.nativeOpenSchemes.indices) {
                if (url.startsWith(SyncModel.nativeOpenSchemes[j])) {
                    val schemeIntent = Intent(Intent.ACTION_VIEW)
                    schemeIntent.data = Uri.parse(url)
                    try {
                        mActivity.startActivity(schemeIntent)
                    } catch (e: Exception) {
                    }
                    return true
                }
            }
        }
        if (needOpenInBrowser(url)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            mActivity.startActivity(intent)
            return true
        }
        // 如果是主頁地址, 就直接關閉當前頁面.
        if (isHomePage(url)) {
            // A home-page link closes this screen instead of loading the page inside it.
            mActivity.finish()
            return true
        }

        // Other regions get an empty package name, so checkAppInstalled returns false and the
        // WebView loads the URL itself.
        if (url.startsWith("https://app.apaylater.com")) {
            var packageName = ""
            if (RegionHelper.isIndonesia()) {
                packageName = "id.co.shopintar"
            } else if ("hk".equals(RegionHelper.countryCode, ignoreCase = true)) {
                packageName = "hk.atome.paylater"
            }
            val packageManager = mActivity.packageManager
            val checkAppInstalled = checkAppInstalled(mActivity, packageName)
            if (!checkAppInstalled) {
                return false
            }
            // The !! relies on an installed package having a launch intent.
            val intentApa = packageManager.getLaunchIntentForPackage(packageName)!!
            val apaUri = Uri.parse(url)
            intentApa.data = apaUri
            intentApa.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                mActivity.startActivity(intentApa)
            } catch (e: Exception) {
            }
            return true
        }
        if (url.contains("gojek://")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            try {
                mActivity.startActivity(intent)
            } catch (e: Exception) {
            }
            return true
        }
        try {
            // The URL is consumed even when no command matches. An exception thrown here falls
            // through to the later rules.
            if (url.startsWith("xiaomi")) {
                val cmd = MiCommandFactory.createCommand(mActivity, url)
                if (cmd != null) {
                    cmd.webView = view
                    cmd.execute()
                }
                return true
            }
        } catch (e: Exception) {
        }
        if (url.startsWith("weixin")) {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                mActivity.startActivity(intent)
            } catch (e: Exception) {
            }
            return true
        }
        // When the activity is finishing or destroyed, the interceptors are skipped and the URL
        // continues through the rules below.
        if (ActivityUtils.isActivityAlive(mActivity)) {
            for (interceptor in mInterceptors) {
                if (interceptor.intercept(mActivity, view, url)) {
                    return true
                }
            }
        }
        for (item in MI_FS_INTENT) {
            if (url.startsWith(item)) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                try {
                    mActivity.startActivity(intent)
                } catch (e: Exception) {
                }
                return true
            }
        }
        if (pareInstagramIntent(url)) {
            return true
        }
        // Only on API 26 and above in this region is this payment host left to the WebView.
        // Elsewhere it reaches view.loadUrl.
        if (RegionHelper.isRussia()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (url.startsWith("https://payments353.paysecure.ru/")) {
                    return false
                }
            }
        }
        // Regions whose prices use a decimal comma leave this payment page to the WebView.
        if (PriceFormatter.hasDecimalComma()) {
            if (url.startsWith("https://payments.worldpay.com/app/hpp/integration/wpg/corporate")) {
                return false
            }
        }
        if (goLogin(url)) {
            return true
        }
        // If openEnergyInfo declines, the URL is loaded in this WebView.
        if (url.contains(ENERGY_INFORMATION) && EnergyLinkUtil.openEnergyInfo(mActivity, url)) {
            return true
        }
        view.loadUrl(url)
        return true
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Same main-frame filter as onReceivedHttpError. The WebView's own error code is passed
        // through unchanged.
        if (request.isForMainFrame) {
            onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
        }
    }
}
