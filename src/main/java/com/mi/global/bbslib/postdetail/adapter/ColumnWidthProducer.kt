/*
 * Works out, as a function object, the pixel width of one column in the owner's image grid,
 * reading every input afresh on each call.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DimensionUtils

class ColumnWidthProducer(
    val owner: CommentImageGridAdapter,
    val horizontalPaddingDp: Float,
    val extraPaddingDp: Float
) : () -> Int {

    override fun invoke(): Int {
        val adapter = owner
        val widthPixels = DimensionUtils.getDisplayMetrics(adapter.context).widthPixels
        val paddingPx = CommonUtils.dpToPx(adapter.context, horizontalPaddingDp)
        val totalPaddingPx = CommonUtils.dpToPx(adapter.context, extraPaddingDp) + paddingPx
        // spanCount must not be zero or the division throws ArithmeticException; all operands are
        // Int, so the remainder is dropped, e.g. 1080 px wide, 10 px spacing, 3 columns and 60 px
        // of padding give (1080 - 20 - 60) / 3 = 333.
        val columnCount = adapter.spanCount
        // Width left per column after paddings and the gaps between columns
        return (widthPixels - adapter.getSpacing() * (columnCount - 1) - totalPaddingPx) / columnCount
    }
}
