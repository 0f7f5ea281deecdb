package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import java.util.Locale

/**
 * A text followed by an inline icon: the RTL variant of the icon in right-to-left locales, drawn
 * width x height pixels and centred on the text.
 */
object IconText {

    fun build(text: String, context: Context, icon: Int, iconRtl: Int, width: Int, height: Int): SpannableString {
        val rtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        val spannable = SpannableString("$text ")
        val drawable = ContextCompat.getDrawable(context, if (rtl) iconRtl else icon) ?: return spannable
        drawable.setBounds(0, 0, width, height)
        spannable.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_CENTER), text.length, text.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
