package com.mi.global.bbslib.commonbiz.view

import androidx.recyclerview.widget.RecyclerView

/** Spacing of [spacing] dp under the list's rows, as RecyclerSpacingDecorations.addBottomSpacing puts it. */
fun RecyclerView.addBottomSpacing(spacing: Float, defaultsMask: Int) =
    RecyclerSpacingDecorations.addBottomSpacing(this, spacing, defaultsMask)

/** Spacing of [spacingInDp] between the list's rows, with [right] at each row's end and [bottom] under it. */
fun RecyclerView.addSpacingDecoration(spacingInDp: Int, right: Float, bottom: Float) {
    addItemDecoration(ItemSpacingDecoration(this, spacingInDp.toFloat(), right, 0f, bottom))
}
