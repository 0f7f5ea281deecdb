/*
 * Keeps every link inside the same WebView. On each resource load on API levels above TIRAMISU, it
 * posts a theme action, chosen from the stored app theme value, to the main thread.
 */
package com.mi.global.bbslib.headlines.ui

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
        val webView = progressView.getWebView()
        webView?.apply {
            // The strict greater-than excludes TIRAMISU itself, so only later API levels get the
            // theme action.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                // A stored value of 2 passes 0. Any other value passes 1, including the -1 default
                // when the key is absent.
                if (MMKV.defaultMMKV()
                        .decodeInt("config_app_theme", -1) == 2
                ) {
                    ContextCompat.getMainExecutor(context).execute(WebViewThemeAction(this, 0))
                } else {
                    ContextCompat.getMainExecutor(context).execute(WebViewThemeAction(this, 1))
                }
            }

        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning true skips the default handling. A null url loads nothing, and a null view
        // with a non-null url throws.
        url?.let { view!!.loadUrl(it) }
        return true
    }

}
