package com.mi.global.bbslib.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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

/** Closes with RESULT_OK and [extras] as the result data's extras. */
fun Activity.setActivityResult(extras: Bundle) {
    setResult(Activity.RESULT_OK, Intent().putExtras(extras))
}
