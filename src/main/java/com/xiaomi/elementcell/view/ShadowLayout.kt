package com.xiaomi.elementcell.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that casts a soft shadow under its content (the gift image's backing on product cards).
 */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        elevation = 2f * resources.displayMetrics.density
    }
}
