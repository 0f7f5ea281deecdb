package com.mi.global.bbslib.commonbiz.extentions

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

/**
 * Shows the HTML text with each of its links drawn in [color] (not underlined) and reported to
 * [callback] when tapped, in place of the browser.
 */
fun TextView.setUrlText(html: String, callback: UrlClickableSpan.Callback, color: Int) {
    val text = SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
    for (urlSpan in text.getSpans(0, text.length, URLSpan::class.java)) {
        val start = text.getSpanStart(urlSpan)
        val end = text.getSpanEnd(urlSpan)
        text.removeSpan(urlSpan)
        lateinit var span: UrlClickableSpan
        span = UrlClickableSpan({ url -> callback.onClicked(span, url) }, urlSpan, color, false)
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(text)
}
