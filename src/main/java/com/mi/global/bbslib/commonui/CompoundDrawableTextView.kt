package com.mi.global.bbslib.commonui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

/**
 * A text view whose compound drawables are drawn at the size of the drawableWidth and
 * drawableHeight attributes (their own size where an attribute is missing).
 */
class CompoundDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : CommonTextView(context, attrs, defStyleAttr) {

    private var drawableWidth = 0
    private var drawableHeight = 0

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableResources.CompoundDrawableTextView, defStyleAttr, 0)
        drawableWidth = a.getDimensionPixelSize(StyleableResources.CompoundDrawableTextView_drawableWidth, 0)
        drawableHeight = a.getDimensionPixelSize(StyleableResources.CompoundDrawableTextView_drawableHeight, 0)
        a.recycle()
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(d[0], d[1], d[2], d[3])
    }

    /** Sets the size the compound drawables are drawn at, in px, and applies it to the current ones. */
    fun setDrawableWidthAndHeight(width: Int, height: Int) {
        drawableWidth = width
        drawableHeight = height
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], d[2], d[3])
    }

    private fun sized(drawable: Drawable?): Drawable? {
        drawable ?: return null
        val w = if (drawableWidth > 0) drawableWidth else drawable.intrinsicWidth
        val h = if (drawableHeight > 0) drawableHeight else drawable.intrinsicHeight
        drawable.setBounds(0, 0, w, h)
        return drawable
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        setCompoundDrawablesRelative(sized(start), sized(top), sized(end), sized(bottom))
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        setCompoundDrawables(sized(left), sized(top), sized(right), sized(bottom))
    }
}
