package com.mi.global.shop.web

import android.webkit.WebView

/** Holder of the shop web page's "WE" scripting bridge. */
object WebViewHelper {
    /**
     * The object WebFragment registers as "WE" on its web view. Which methods the page calls on it
     * is not in the tree, so it offers none; it keeps the web view it is bound to.
     */
    class WebEvent(val webView: WebView)
}
