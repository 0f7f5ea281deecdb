/*
 * Base type for one skin attribute of a view. The name and value fields start empty or 0 and are
 * filled in by the caller. The is* checks compare attrValueTypeName with resource type names to
 * choose how apply treats attrValueRefId. Each subclass's apply uses these checks and getColor on
 * one view.
 */
package com.mi.global.bbslib.commonui.skin.attr

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.mi.global.bbslib.commonui.skin.ThemeUtils

abstract class SkinAttr : Cloneable {

    companion object {
        protected const val RES_TYPE_NAME_COLOR = "color"
        protected const val RES_TYPE_NAME_DRAWABLE = "drawable"
        protected const val RES_TYPE_NAME_MIPMAP = "mipmap"
        protected const val RES_ATTR_NAME = "attr"
    }

    var attrName: String = ""
    var attrValueRefId: Int = 0
    var attrValueRefName: String = ""
    var attrValueTypeName: String = ""

    fun isColor(): Boolean {
        return RES_TYPE_NAME_COLOR == attrValueTypeName
    }

    fun isDrawable(): Boolean {
        return RES_TYPE_NAME_DRAWABLE == attrValueTypeName || RES_TYPE_NAME_MIPMAP == attrValueTypeName
    }

    /**
     * Example: a "drawable" type matches neither branch and gives Color.TRANSPARENT, as does a
     * theme attribute that is not an ARGB8 color.
     */
    @ColorInt
    fun getColor(view: View): Int {
        return when {
            isColor() -> {
                ContextCompat.getColor(view.context, attrValueRefId)
            }

            isAttr() -> {
                ThemeUtils.getAttrColorResId(view.context, attrValueRefId)
            }

            else -> {
                Color.TRANSPARENT
            }
        }
    }

    fun isAttr(): Boolean {
        return RES_ATTR_NAME == attrValueTypeName
    }

    /**
     * A shallow Object.clone; the fields are an Int and Strings, so a copy can be changed without
     * touching the original.
     */
    public override fun clone(): SkinAttr {
        return super.clone() as SkinAttr
    }

    abstract fun apply(view: View)
}
