/*
 * Computes a size for a DiscoverImageGridAdapter when invoked: type 0 gives the screen width in
 * pixels, 1 gives 30% of gridColumnWidth, and any other type scales it by a small fixed factor.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2

class AdapterDimensionAction(val owner: DiscoverImageGridAdapter, val actionType: Int) : () -> Any {
    override fun invoke(): Any {
        when (actionType) {
            0 -> return getDisplayMetrics2(owner.context).widthPixels
            1 -> return (owner.gridColumnWidth as Int * 0.3f).toInt()
            else -> return (owner.gridColumnWidth as Int * 0.0055555557f).toInt()
        }
    }
}
