package com.mi.global.shop.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The shop's web view; the current and previous page and the current title are read from its
 * back-forward history ("" when there is none).
 */
open class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    val currentUrl: String
        get() = copyBackForwardList().currentItem?.url ?: url ?: ""

    val lastUrl: String
        get() {
            val history = copyBackForwardList()
            val index = history.currentIndex
            return if (index > 0) history.getItemAtIndex(index - 1)?.url ?: "" else ""
        }

    val currentTitle: String
        get() = copyBackForwardList().currentItem?.title ?: title ?: ""
}
