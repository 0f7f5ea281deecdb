package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2

/**
 * The sizes of the three-column image grid of a post, read when first needed: 0 the grid width
 * (screen width less the 28dp side padding of the page on both sides), 1 the side of a square
 * cell (a third of the grid width less the cells' margins), 2 the margin between cells (2dp).
 */
class DiscoverGridLazyValues(private val adapter: DiscoverImageGridAdapter, private val kind: Int) : () -> Int {
    override fun invoke(): Int {
        val context = adapter.context
        return when (kind) {
            0 -> getDisplayMetrics2(context).widthPixels - 2 * CommonUtils.dpToPx(context, 28f)
            1 -> (adapter.gridColumnWidth - 4 * adapter.itemMargin()) / 3
            else -> CommonUtils.dpToPx(context, 2f)
        }
    }
}
