package com.mi.global.bbslib.commonui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.mi.global.bbslib.commonui.utils.FontCache
import com.mi.global.bbslib.commonui.utils.FontWeight
import com.mi.global.bbslib.commonui.utils.FontWeightName

/**
 * The app's edit text: draws its text in the app font at regular weight.
 */
open class CommonEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        typeface = FontCache.getTypeface(FontWeight.REGULAR)
    }

    /** Draws the text at the given weight of the app font. */
    fun setFontWeight(weight: FontWeightName) {
        typeface = FontCache.getTypeface(weight)
    }
}
