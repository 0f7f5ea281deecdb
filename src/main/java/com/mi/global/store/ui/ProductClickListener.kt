/*
 * A click listener holding one flash-sale item's coordinates. On click it calls
 * followFlashSaleRemind with them, the same call EfficiencyActions.followOrConfirm makes directly;
 * the clicked view is ignored.
 */
package com.mi.global.store.ui

import android.view.View

class ProductClickListener(
    private val fragment: EfficiencyFragment,
    private val viewType: Int,
    private val layoutPosition: Int,
    private val childrenPosition: Int,
    private val blockCode: Int,
    private val activityId: Long,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            viewModel.followFlashSaleRemind(viewType, layoutPosition, childrenPosition, blockCode, activityId)
        }
    }
}
