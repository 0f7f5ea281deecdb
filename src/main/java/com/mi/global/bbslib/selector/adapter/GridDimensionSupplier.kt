/*
 * Returns a grid dimension in pixels for a VideoGridAdapter, chosen by dimensionMode.
 */
package com.mi.global.bbslib.selector.adapter

import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2

class GridDimensionSupplier(
    private val adapter: VideoGridAdapter,
    private val dimensionMode: Int
) : Function0<Int> {
    override fun invoke(): Int {
        // Mode 0 gives the display width. Any other mode scales the adapter's screenWidth, so a
        // 1080-pixel width gives 320.
        return when (dimensionMode) {
            0 -> getDisplayMetrics2(adapter.context).widthPixels
            else -> (adapter.screenWidth * 0.29630554f).toInt()
        }
    }
}
