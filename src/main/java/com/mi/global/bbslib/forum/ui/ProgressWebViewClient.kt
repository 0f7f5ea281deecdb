/*
 * A WebViewClient for a ProgressBarWebView that reapplies a theme action each time a resource
 * loads, and keeps links opening in the same view.
 */
package com.mi.global.bbslib.forum.ui

import android.os.Build
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mi.global.bbslib.commonbiz.utils.WebViewThemeAction
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView
import com.tencent.mmkv.MMKV
import androidx.core.content.ContextCompat

class ProgressWebViewClient(private val progressView: ProgressBarWebView) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        val webView = progressView.webView ?: return
        // This runs only above API 33. A stored config_app_theme of 2 posts WebViewThemeAction
        // with 0. Any other value, including the -1 default when the key is unset, posts it with
        // 1. Both run on the main executor.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            if (MMKV.defaultMMKV().decodeInt("config_app_theme", -1) == 2) {
                ContextCompat.getMainExecutor(webView.context).execute(WebViewThemeAction(webView, 0))
            } else {
                ContextCompat.getMainExecutor(webView.context).execute(WebViewThemeAction(webView, 1))
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    /**
     * Each non-null URL is loaded in the same view, and returning true means the system does not
     * handle the link itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            view?.loadUrl(url)
        }
        return true
    }
}
