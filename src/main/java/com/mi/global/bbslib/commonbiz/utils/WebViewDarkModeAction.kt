/*
 * Adds or removes the page body's 'android-dark' and 'dark-mode' CSS classes in the WebView: mode
 * 0 adds them, any other removes them, and the script's result is ignored.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import android.webkit.WebView

class WebViewDarkModeAction(
    private val webView: WebView,
    private val mode: Int
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val statement = when (mode) {
            0 -> "document.body.classList.add('android-dark', 'dark-mode');"
            else -> "document.body.classList.remove('android-dark','dark-mode');"
        }
        webView.evaluateJavascript(statement, null)
    }
}
