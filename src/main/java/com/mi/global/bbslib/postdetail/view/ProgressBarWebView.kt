/*
 * Stacks a thin horizontal progress bar above a NestedWebView in a vertical LinearLayout. Every
 * constructor builds the same pair: first the bar, invisible at the start, then the web view
 * filling the rest. The web view has JavaScript and DOM storage on, zoom off and a wide viewport,
 * and gets a chrome client and a key listener that are handed this layout. Callers load pages and
 * run scripts through loadUrl, callJsMethod or evaluateJs. These do nothing once release has set
 * webView to null, so release has to be the last call.
 */
package com.mi.global.bbslib.postdetail.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import androidx.webkit.WebSettingsCompat
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.postdetail.R
import com.tencent.mmkv.MMKV
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import androidx.webkit.WebViewFeature

/**
 * The constructors turn on JavaScript, so the lint warning for that setting is suppressed on the
 * class.
 */
@SuppressLint("SetJavaScriptEnabled")
class ProgressBarWebView : LinearLayout {

    companion object {
        private const val TAG = "ProgressBarWebView"
    }

    /**
     * The three constructors differ only in their super call, so a change to the setup must be
     * made in all three to keep code-built and inflated instances alike.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        // The horizontal style gives a linear bar, and its drawable is replaced with the module's
        // pd_web_view_progress_bar.
        progressBar = ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal).apply {
            progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.pd_web_view_progress_bar, null)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.dpToPx(getContext(), 2f)
            )
            // INVISIBLE rather than GONE keeps the bar's row reserved, so the web view does not
            // move when the bar is shown.
            visibility = View.INVISIBLE
        }
        addView(progressBar)
        // The web view is built on the application context rather than this view's context, so it
        // holds no reference to the hosting activity.
        val nestedWebView = NestedWebView(getContext().applicationContext)
        webView = nestedWebView
        nestedWebView.also {
            it.webChromeClient = ProgressWebChromeClient(this)
            it.settings.setSupportZoom(false)
            it.settings.javaScriptEnabled = true
            it.settings.useWideViewPort = true
            it.settings.loadWithOverviewMode = true
            it.settings.domStorageEnabled = true
            it.setOnLongClickListener(WebViewLongClickListener())
            it.setOnKeyListener(WebViewBackKeyListener(this, it))
        }
        setDarkMode(nestedWebView)
        addView(
            nestedWebView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        orientation = VERTICAL
        progressBar = ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal).apply {
            progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.pd_web_view_progress_bar, null)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.dpToPx(getContext(), 2f)
            )
            visibility = View.INVISIBLE
        }
        addView(progressBar)
        val nestedWebView = NestedWebView(getContext().applicationContext)
        webView = nestedWebView
        nestedWebView.also {
            it.webChromeClient = ProgressWebChromeClient(this)
            it.settings.setSupportZoom(false)
            it.settings.javaScriptEnabled = true
            it.settings.useWideViewPort = true
            it.settings.loadWithOverviewMode = true
            it.settings.domStorageEnabled = true
            it.setOnLongClickListener(WebViewLongClickListener())
            it.setOnKeyListener(WebViewBackKeyListener(this, it))
        }
        setDarkMode(nestedWebView)
        addView(
            nestedWebView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        orientation = VERTICAL
        progressBar = ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal).apply {
            progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.pd_web_view_progress_bar, null)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.dpToPx(getContext(), 2f)
            )
            visibility = View.INVISIBLE
        }
        addView(progressBar)
        val nestedWebView = NestedWebView(getContext().applicationContext)
        webView = nestedWebView
        nestedWebView.also {
            it.webChromeClient = ProgressWebChromeClient(this)
            it.settings.setSupportZoom(false)
            it.settings.javaScriptEnabled = true
            it.settings.useWideViewPort = true
            it.settings.loadWithOverviewMode = true
            it.settings.domStorageEnabled = true
            it.setOnLongClickListener(WebViewLongClickListener())
            it.setOnKeyListener(WebViewBackKeyListener(this, it))
        }
        setDarkMode(nestedWebView)
        addView(
            nestedWebView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    // Applies the app's stored theme to the web content
    private fun setDarkMode(webView: NestedWebView) {
        val settings = webView.settings
        // The theme is read from MMKV's default store under config_app_theme. A missing key yields
        // -1, which is not MODE_NIGHT_YES, so the page is not darkened.
        val isDarkMode = MMKV.defaultMMKV().decodeInt("config_app_theme", -1) == AppCompatDelegate.MODE_NIGHT_YES
        // API 33 and above uses algorithmic darkening, older versions use force-dark. Each path
        // runs only when WebViewFeature.isFeatureSupported returns true for its name; otherwise the settings are left
        // untouched.
        if (Build.VERSION.SDK_INT >= 33) {
            if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                if (isDarkMode) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
                } else {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, false)
                }
            }
        } else if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
            if (isDarkMode) {
                WebSettingsCompat.setForceDark(settings, WebSettings.FORCE_DARK_ON)
            } else {
                WebSettingsCompat.setForceDark(settings, WebSettings.FORCE_DARK_OFF)
            }
        }
    }


    /**
     * Assigned in every constructor and never replaced. release only detaches it, so it stays
     * non-null.
     */
    val progressBar: ProgressBar
    /**
     * Set in every constructor and cleared by release. Every method below reaches it through safe
     * calls, so calls made after release are skipped silently.
     */
    var webView: NestedWebView? = null
    /**
     * Exposed as a plain Java field. setOnBackPressedListener writes this same field.
     */
    @JvmField
    var onBackPressedListener: (() -> Unit)? = null

    fun getWebView(): WebView? {
        return webView
    }

    fun getWebSettings(): WebSettings? {
        return webView?.settings
    }

    fun setOnBackPressedListener(listener: () -> Unit) {
        onBackPressedListener = listener
    }

    /**
     * A null client is ignored, so this method cannot clear a client that was set earlier.
     */
    fun setWebViewClient(webViewClient: WebViewClient?) {
        webViewClient?.let {
            webView?.setWebViewClient(it)
        }
    }

    /**
     * A null url is ignored.
     */
    fun loadUrl(url: String?) {
        url?.let {
            webView?.loadUrl(it)
        }
    }

    /**
     * Runs script text in the page through evaluateJavascript. The result reaches callback wrapped
     * in StringValueCallback(0, ...), and with no callback nothing is registered. Only an
     * exception thrown by the call itself reaches onFail. Script errors inside the page do not,
     * because evaluation is asynchronous.
     */
    fun callJsMethod(jsMethod: String, onFail: (() -> Unit)? = null, callback: ((String) -> Unit)? = null) {
        try {
            webView?.evaluateJavascript(jsMethod, callback?.let { StringValueCallback(0, it) })
        } catch (e: Exception) {
            LogUtil.d(TAG, "Call Js Method Error,Msg is :" + e.message)
            onFail?.invoke()
        }
    }

    /**
     * callJsMethod with the failure action and the result callback as plain functions (the form
     * the Java dialog handlers pass).
     */
    fun evaluateJs(jsMethod: String, onFail: Function0<*>?, callback: Function1<String?, *>?) {
        // Each Java-style function is wrapped in a Unit-returning Kotlin lambda. Nulls stay null,
        // so callJsMethod skips them the same way.
        callJsMethod(jsMethod, onFail?.let { { it.invoke(); Unit } }, callback?.let { { result: String -> it.invoke(result); Unit } })
    }

    /**
     * Tears down in this order: clear children, detach from the parent, stop loading, drop the
     * chrome client, then destroy. Afterwards webView is null and the progress bar is detached as
     * well, so this instance cannot be used again.
     */
    fun release() {
        webView?.let {
            it.removeAllViewsInLayout()
            it.removeAllViews()
            val parent = it.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(it)
            }
            it.stopLoading()
            it.webChromeClient = null
            it.destroy()
        }
        // Clearing the reference turns every later call on this layout into a no-op.
        webView = null
        progressBar.apply {
            clearAnimation()
            val parent = this.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
        }
    }
}
