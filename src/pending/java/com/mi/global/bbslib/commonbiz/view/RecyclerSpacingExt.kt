package com.mi.global.bbslib.commonbiz.view

import androidx.recyclerview.widget.RecyclerView

/** Spacing of [spacing] dp under the list's rows, as RecyclerSpacingDecorations.addBottomSpacing puts it. */
fun RecyclerView.addBottomSpacing(spacing: Float, defaultsMask: Int) =
    RecyclerSpacingDecorations.addBottomSpacing(this, spacing, defaultsMask)
