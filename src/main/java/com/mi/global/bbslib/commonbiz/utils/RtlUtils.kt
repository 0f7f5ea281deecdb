package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Direction-bound views (arrows, previous/next buttons) turned round for a right-to-left locale.
 */
object RtlUtils {

    /**
     * Rotates [view] by 180 degrees when the default locale reads right to left, as the list
     * adapters do for their row arrows; a left-to-right locale leaves it unchanged.
     */
    @JvmStatic
    fun mirrorIfRtl(view: View?) {
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            view?.rotation = 180f
        }
    }

    /**
     * [text] followed by an arrow icon sized [width] x [height]: [ltrRes] in a left-to-right
     * locale, [rtlRes] in a right-to-left one (the "[arrow]" marker carries the icon).
     */
    @JvmStatic
    fun appendArrow(text: String, context: Context, ltrRes: Int, rtlRes: Int, width: Int, height: Int): SpannableString {
        val rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        val spannable = SpannableString("$text [arrow]")
        val drawable = ContextCompat.getDrawable(context, if (rtl) rtlRes else ltrRes) ?: return spannable
        drawable.setBounds(0, 0, width, height)
        val index = text.length + 1
        spannable.setSpan(DrawableSpan(1, drawable), index, index + "[arrow]".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
