package com.mi.global.store.ui

import android.view.View

/**
 * Dialog confirm button that registers the flash sale reminder with the captured arguments.
 */
class ProductClickListener(
    private val fragment: EfficiencyFragment,
    private val position: Int,
    private val id1: Int,
    private val id2: Int,
    private val type: Int,
    private val time: Long,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            viewModel.followFlashSaleRemind(position, id1, id2, type, time)
        }
    }
}
