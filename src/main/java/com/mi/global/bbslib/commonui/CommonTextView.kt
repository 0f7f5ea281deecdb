package com.mi.global.bbslib.commonui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.mi.global.bbslib.commonui.utils.FontCache
import com.mi.global.bbslib.commonui.utils.FontWeight
import com.mi.global.bbslib.commonui.utils.FontWeightName

/**
 * The app's text view: draws its text in the app font at the weight of the font_weight attribute
 * (a level of FontCache.levelFonts, regular when absent) or of the last setFontWeight.
 */
open class CommonTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var fontWeight: FontWeightName = FontWeight.REGULAR
        set(value) {
            field = value
            typeface = FontCache.getTypeface(value)
        }

    /** The same as setting fontWeight (the form most callers write). */
    @JvmName("applyFontWeight")
    fun setFontWeight(weight: FontWeightName) {
        fontWeight = weight
    }

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableResources.CommonTextView, defStyleAttr, 0)
        val level = a.getInt(StyleableResources.CommonTextView_font_weight, 2)
        a.recycle()
        fontWeight = FontCache.levelFonts[level] ?: FontWeight.REGULAR
    }
}
