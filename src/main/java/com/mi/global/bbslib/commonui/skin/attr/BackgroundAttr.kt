/*
 * Applies a background skin attribute according to its value type. Colors become a solid fill,
 * drawable or mipmap ids are loaded directly, and theme attributes go through
 * ThemeUtils.parserAttrResId. Any other type does nothing.
 */
package com.mi.global.bbslib.commonui.skin.attr

import android.view.View
import androidx.cardview.widget.CardView
import com.mi.global.bbslib.commonui.skin.ThemeUtils

class BackgroundAttr : SkinAttr() {

    private fun handleBackground(view: View) {
        val color = getColor(view)
        // A CardView gets its card color set instead of a plain background, which would replace
        // its own rounded background drawable.
        if (view is CardView) {
            view.setCardBackgroundColor(color)
        } else {
            view.setBackgroundColor(color)
        }
    }

    override fun apply(view: View) {
        if (isColor()) {
            handleBackground(view)
        } else if (isDrawable()) {
            view.background = view.context.getDrawable(attrValueRefId)
        } else if (isAttr()) {
            // 如果attr是属性，则需要获取到属性对应的资源ID  才能对 背景等属性有值
            ThemeUtils.parserAttrResId(view, view.context, attrValueRefId)
        }
    }
}
