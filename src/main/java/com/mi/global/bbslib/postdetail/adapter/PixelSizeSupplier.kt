/*
 * Supplies a pixel size on demand for XfcActivityAdapter. Type 0 gives 41% of the display width,
 * and any other type gives 54% of the adapter's lazy width value.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.DimensionUtilsKt

class PixelSizeSupplier(val adapter: XfcActivityAdapter, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            // For a 1080-pixel-wide display, 1080 × 0.41 = 442.8, which truncates to 442.
            0 -> (DimensionUtilsKt.getDisplayMetrics(adapter.context).widthPixels * 0.41).toInt()
            else -> ((adapter.widthLazy.value as Number).toInt() * 0.54).toInt()
        }
    }
}
