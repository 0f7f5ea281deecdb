/*
 * Computes a width for PublishMediaAdapter on demand, with type choosing the formula: 0 returns
 * the screen width in pixels, 1 scales owner.spanCount by 103/360, and any other type scales it by
 * 4/360, truncated toward zero.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.displayMetrics2

class WidthSupplier(val owner: PublishMediaAdapter, val type: Int) : Function0<Int> {
    override fun invoke(): Int {
        return when (type) {
            0 -> owner.context.displayMetrics2.widthPixels
            1 -> (owner.spanCount * 103.0f / 360).toInt()
            else -> (owner.spanCount * 4.0f / 360).toInt()
        }
    }
}
