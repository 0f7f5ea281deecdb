package com.mi.global.shopcomponents.webview

import android.app.Activity
import android.webkit.WebView

/**
 * Takes over a url that the shop web view is about to load; true when it handled the url.
 */
interface Interceptor {
    fun intercept(activity: Activity, view: WebView, url: String): Boolean
}
