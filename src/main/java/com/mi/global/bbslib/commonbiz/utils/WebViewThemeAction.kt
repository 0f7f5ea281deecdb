package com.mi.global.bbslib.commonbiz.utils

import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Gives a web page the app's theme while it loads: mode 0 renders it dark (the app theme is night),
 * any other mode light. Runs on the main thread, as the web view's settings require.
 */
class WebViewThemeAction(private val webView: WebView, private val mode: Int) : Runnable {
    override fun run() {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, mode == 0)
        }
    }
}
