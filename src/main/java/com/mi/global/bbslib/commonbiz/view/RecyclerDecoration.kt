package com.mi.global.bbslib.commonbiz.view

import androidx.recyclerview.widget.RecyclerView

/** Adds the list's spacing decoration (RecyclerSpacingDecorations.addSpacingDecoration) to this RecyclerView. */
fun RecyclerView.decoration(defaultsMask: Int, topSpacing: Float, bottomSpacing: Float) =
    RecyclerSpacingDecorations.addSpacingDecoration(this, defaultsMask, topSpacing, bottomSpacing)
