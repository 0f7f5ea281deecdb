package com.mi.global.bbslib.postdetail.adapter

import com.google.android.gms.internal.mlkit_code_scanner.i7_2
import com.mi.global.bbslib.commonbiz.utils.DimensionUtils

/**
 * Works out the pixel width of one image column in the comment image grid.
 */
class ColumnWidthProducer(
    val owner: CommentImageGridAdapter,
    val horizontalPaddingDp: Float,
    val extraPaddingDp: Float
) : () -> Int {

    override fun invoke(): Int {
        val adapter = owner
        val widthPixels = DimensionUtils.getDisplayMetrics(adapter.context).widthPixels
        val paddingPx = i7_2.g(adapter.context, horizontalPaddingDp)
        val totalPaddingPx = i7_2.g(adapter.context, extraPaddingDp) + paddingPx
        val columnCount = adapter.columnCount
        // Width left per column after paddings and the gaps between columns
        return (widthPixels - adapter.itemSpacing() * (columnCount - 1) - totalPaddingPx) / columnCount
    }
}
