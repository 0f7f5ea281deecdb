/*
 * Drives the bootloader page's WebView. Link loads are handed to LinkManager instead of loading in
 * place. Each loaded resource hides the loading view and reapplies a WebView theme chosen from the
 * config_app_theme value stored in MMKV. The theme change is posted as a WebViewThemeAction to the
 * main executor.
 */
package com.mi.global.bbslib.me.ui

import android.os.Build
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.WebViewThemeAction
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView
import com.tencent.mmkv.MMKV
import androidx.core.content.ContextCompat

class BootloaderWebViewClient(
    private val activity: BootloaderActivity,
    private val progressWebView: ProgressBarWebView
): WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            val currentPage = activity.getCurrentPage()
            LinkManager.openLink(activity, url, currentPage, false)
        }
        // Returning true for every URL, null included, keeps the WebView from navigating by
        // itself.
        return true
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        val binding = activity.binding
        val loadingView = binding.loadingView
        // The loading view is hidden once any resource starts loading, so it stays
        // hidden on every later call.
        loadingView.setVisibility(View.GONE)
        val webView = progressWebView.getWebView()
        val sdkInt = Build.VERSION.SDK_INT
        // 检测有效的 WebView，并且当前系统安卓版本大于33
        if (webView != null && sdkInt > Build.VERSION_CODES.TIRAMISU) {
            // A stored config_app_theme of 2 selects theme mode 0; any other value, including the
            // default -1 when the key is unset, selects mode 1.
            val value = 2
            val mode = 0
            // 读取应用主题配置
            val configValue = MMKV.defaultMMKV().decodeInt("config_app_theme", -1)
            val isDarkTheme = configValue == value
            if (isDarkTheme) {
                val context = webView.getContext()
                val themeAction = WebViewThemeAction(webView, mode)
                // The theme action is queued on the main executor rather than run inline, so it
                // runs after this callback returns.
                ContextCompat.getMainExecutor(context).execute(themeAction)
            } else {
                val context = webView.getContext()
                val themeAction = WebViewThemeAction(webView, 1)
                ContextCompat.getMainExecutor(context).execute(themeAction)
            }
        }
    }

}
