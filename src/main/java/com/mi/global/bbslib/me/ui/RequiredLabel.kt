package com.mi.global.bbslib.me.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * A form label whose first character (the "*" that marks a required field) is drawn in [color],
 * as the report and event forms tint it.
 */
object RequiredLabel {
    fun tint(color: Int, label: String): SpannableString {
        val text = SpannableString(label)
        // An empty label has no mark to tint.
        if (label.isNotEmpty()) {
            text.setSpan(ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
