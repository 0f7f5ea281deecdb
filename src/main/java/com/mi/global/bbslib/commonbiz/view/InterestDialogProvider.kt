/*
 * Computes one value for an InterestDialog by kind. Kinds 0 and 1 give 18.8% and 37.8% of the
 * screen height, truncated, so 2000 px gives 376 and 756. Kind 2 builds a hobby adapter, and any
 * other kind builds a product adapter.
 */
package com.mi.global.bbslib.commonbiz.view

import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2

class InterestDialogProvider(private val dialog: InterestDialog, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (dialog.requireContext().getDisplayMetrics2().heightPixels * 0.188).toInt()
            }
            1 -> {
                (dialog.requireContext().getDisplayMetrics2().heightPixels * 0.378).toInt()
            }
            2 -> {
                InterestAdapter(dialog.curPage, dialog.pageName, "hobby")
            }
            else -> {
                InterestAdapter(dialog.curPage, dialog.pageName, "product")
            }
        }
    }

}
