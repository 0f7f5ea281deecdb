package com.mi.global.bbslib.commonbiz.extentions

import android.widget.TextView

/**
 * The text's drawables (start, top, end, bottom) are drawn [size] pixels square, so an icon
 * beside a hint keeps one size whatever its source's size.
 */
fun applySize(size: Int, view: TextView) {
    val drawables = view.compoundDrawablesRelative
    drawables.forEach { it?.setBounds(0, 0, size, size) }
    view.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
}
