/*
 * Supplies one pixel size for a post detail item, picked by kind: three fixed dp sizes converted
 * through CommonUtils, or the screen width less 56dp.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2

class DimensionSupplier(val owner: PostDetailItemProvider, val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    // Kinds 0, 1 and 2 give 14, 12 and 5 dp; any other kind, negatives included, falls to the else
    // branch.
    return when (kind) {
      0 -> CommonUtils.activityDpToPx(owner.activity, 14.0f)
      1 -> CommonUtils.activityDpToPx(owner.activity, 12.0f)
      2 -> CommonUtils.activityDpToPx(owner.activity, 5.0f)
      else -> {
        val displayMetrics = owner.activity.getDisplayMetrics2()
        val screenWidth = displayMetrics.widthPixels
        val margins = CommonUtils.activityDpToPx(owner.activity, 56.0f)
        screenWidth - margins
      }
    }
  }
}
