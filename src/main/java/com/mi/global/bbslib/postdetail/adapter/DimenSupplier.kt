/*
 * Supplies pixel sizes for a DiscoverListAdapter by kind: kinds 0, 1 and 2 convert 14, 12 and 5 dp
 * against the owner's activity, kind 3 gives the display width minus 56 dp, and any other kind
 * converts 70 dp against the owner's context.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DimensionUtilsKt

/** Computes one of the owner's pixel sizes, selected by [kind]. */
class DimenSupplier(
    val owner: DiscoverListAdapter,
    val kind: Int
) : Function0<Int> {
    override fun invoke(): Int {
        return when (kind) {
            0 -> CommonUtils.activityDpToPx(owner.activity, 14.0f)
            1 -> CommonUtils.activityDpToPx(owner.activity, 12.0f)
            2 -> CommonUtils.activityDpToPx(owner.activity, 5.0f)
            3 -> {
                val activity = owner.activity
                DimensionUtilsKt.getDisplayMetrics2(activity).widthPixels - CommonUtils.activityDpToPx(activity, 56.0f)
            }
            else -> {
                CommonUtils.dpToPx(owner.context, 70.0f)
            }
        }
    }
}
