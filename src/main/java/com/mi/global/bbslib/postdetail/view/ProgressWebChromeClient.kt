/*
 * Mirrors page load progress onto the wrapper's progress bar, hiding it at exactly 100 and showing
 * it otherwise; nothing happens while the bar is null.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressWebChromeClient(private val progressBarWebView: ProgressBarWebView): WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progressBarWebView.progressBar?.let {
            it.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            it.progress = newProgress
        }
    }
}
