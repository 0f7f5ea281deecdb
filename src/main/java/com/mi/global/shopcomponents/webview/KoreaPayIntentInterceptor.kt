package com.mi.global.shopcomponents.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

/**
 * Korean payment pages hand over to the card and bank apps with intent:// urls: the app is started
 * when installed, else its Play page (or the url's fallback page) is opened.
 */
class KoreaPayIntentInterceptor : Interceptor {

    override fun intercept(activity: Activity, view: WebView, url: String): Boolean {
        if (!url.startsWith("intent:")) {
            return false
        }
        val intent = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: Exception) {
            return false
        }
        try {
            activity.startActivity(intent)
            return true
        } catch (e: Exception) {
            // not installed
        }
        val fallback = intent.getStringExtra("browser_fallback_url")
        if (!fallback.isNullOrEmpty()) {
            view.loadUrl(fallback)
            return true
        }
        val packageName = intent.`package` ?: return true
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (ignored: Exception) {
        }
        return true
    }
}
