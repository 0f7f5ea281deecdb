/*
 * Computes a width in pixels. Index 0 gives 32% of the display width, so 1080 becomes 345. Any
 * other index gives 88% of owner.itemSize.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.DimensionUtils

class ColumnWidthAction(val owner: ShopListAdapter, val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        val i = index
        return when (i) {
            0 -> (DimensionUtils.getDisplayMetrics(owner.context).widthPixels * 0.32).toInt()
            else -> ((owner.itemSize.value as Number).toInt() * 0.88).toInt()
        }
    }
}
