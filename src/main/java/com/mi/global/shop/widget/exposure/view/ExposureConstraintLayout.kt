package com.mi.global.shop.widget.exposure.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Item root that carries the data reported when the item comes into view; RecyclerViewExposureHelper
 * reads it from the visible children.
 */
open class ExposureConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var exposureBindData: Any? = null
}
