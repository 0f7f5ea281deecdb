/*
 * Supplies lazily computed widths to VideoItemProvider. Type 0 gives the display width in pixels,
 * and any other type gives that width minus 28dp.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DimensionUtilsKt

class WidthSupplier2(private val provider: VideoItemProvider, private val type: Int
) : () -> Int {
    // 0: screen width; otherwise: screen width minus 28dp
    override public operator fun invoke(): Int {
        when (type) {
            0->{
                return DimensionUtilsKt.getDisplayMetrics2(provider.context).widthPixels
            }
        }
        // This reads the provider's cached screenWidth, so the display metrics are queried only
        // once per provider.
        return (provider.screenWidth.value - CommonUtils.dpToPx(provider.context, 28.0F))
    }
}
