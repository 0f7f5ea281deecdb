/*
 * Sets a TextView's text color from a color or theme attribute.
 */
package com.mi.global.bbslib.commonui.skin.attr

import android.graphics.Color
import android.view.View
import android.widget.TextView

class TextColorAttr : SkinAttr() {
    override fun apply(view: View) {
        val color = getColor(view)
        // A transparent result means no color was found, so the current text color is kept; a
        // color that really is transparent is skipped too.
        if (color == Color.TRANSPARENT) {
            return
        }
        when (view) {
            is TextView -> {
                view.setTextColor(color)
            }
        }
    }
}
