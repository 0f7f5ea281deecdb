/*
 * A span that draws a link in linkColor, underlined or not. When tapped, it hands the wrapped
 * URLSpan's url to onUrlClick instead of opening the link itself.
 */
package com.mi.global.bbslib.commonbiz.extentions

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

@Suppress("Unused")
class UrlClickableSpan(
    private val onUrlClick: (String) -> Unit,
    private val urlSpan: URLSpan,
    private val linkColor: Int,
    private val underlined: Boolean
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val url: String = urlSpan.url
        onUrlClick(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Only the color and the underline are set, so the other paint attributes stay as the text
        // has them.
        ds.color = linkColor
        ds.isUnderlineText = underlined
    }

    /** Told which link of a text was tapped (setUrlText). */
    interface Callback {
        fun onClicked(clickableSpan: UrlClickableSpan, url: String)
    }
}
