package com.mi.global.shopcomponents.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The store screen's background image (iv_screen_bg in efficiency_fragment). The store code only
 * binds it, so it is a plain image view.
 */
class MoveImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr)
