/*
 * WebViewClient that keeps link navigation inside the same WebView and, on newer Android versions,
 * reapplies a theme action to the wrapped WebView each time a resource loads.
 */
package com.mi.global.bbslib.postdetail.view

import android.os.Build
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mi.global.bbslib.commonbiz.utils.WebViewThemeAction
import com.tencent.mmkv.MMKV
import androidx.core.content.ContextCompat

class ProgressWebViewClient(private val progressBarWebView: ProgressBarWebView) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        if (url != null && view != null) {
            view.loadUrl(url)
        }
        // Returning true marks the navigation as handled, even when url or view is null and
        // nothing was loaded.
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        progressBarWebView.webView?.apply {
            // Only API levels above TIRAMISU (33) go on to post the theme action; earlier
            // versions, like a null webView, do nothing.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                return@apply
            }
            if (MMKV.defaultMMKV().decodeInt("config_app_theme", -1) == 2) {
                ContextCompat.getMainExecutor(this.context).execute(WebViewThemeAction(this, 0))
            } else {
                ContextCompat.getMainExecutor(this.context).execute(WebViewThemeAction(this, 1))
            }
        }
    }


}
