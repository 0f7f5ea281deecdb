package com.mi.global.bbslib.commonui

import android.graphics.drawable.ColorDrawable

/** A line of one colour whose thickness is its intrinsic height, as a list divider draws it. */
class ColorLineDrawable(color: Int, private val thickness: Int) : ColorDrawable(color) {
    override fun getIntrinsicHeight(): Int = thickness
}
