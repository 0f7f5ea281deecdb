package com.mi.global.bbslib.commonui.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds a view's corners by clipping it to a rounded outline of the given radius in pixels.
 */
object CornerUtils {

    @JvmStatic
    fun setRadius(view: View?, radius: Float) {
        view ?: return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }

    @JvmStatic
    fun setRadius(view: View?, radius: Int) {
        setRadius(view, radius.toFloat())
    }
}
