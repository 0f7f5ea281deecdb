package com.mi.global.shop.web

import android.webkit.WebView

/**
 * The object WebFragment registers as "PayU" on its web view, bound to that view after creation.
 * Which methods the payment page calls on it is not in the tree, so it offers none.
 */
class PayUBridge {
    var webView: WebView? = null
}
