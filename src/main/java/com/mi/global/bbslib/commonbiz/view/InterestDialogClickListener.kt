package com.mi.global.bbslib.commonbiz.view

import android.view.View
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import models.PageConfig
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonui.R as CommonUiR

/**
 * type 0 skips, any other value saves the chosen topics and products.
 */
class InterestDialogClickListener(val dialog: InterestDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                TrackEvents.trackClick(PageConfig(dialog.pageName, dialog.curPage), "skip")
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                //保存选中状态
                val selectedTopics = dialog.hobbyAdapter.getSelectedItems()
                val selectedProducts = dialog.interestAdapter.getSelectedItems()
                // Each list is checked only when it is shown; the first one without a pick shows
                // the hint and nothing is saved.
                when {
                    dialog.showHobby && selectedTopics.isEmpty() -> {
                        ToastUtils.showToast(
                            dialog.requireContext(),
                            dialog.getString(CommonUiR.string.str_sel_topic_product)
                        )
                    }
                    dialog.showProduct && selectedProducts.isEmpty() -> {
                        ToastUtils.showToast(
                            dialog.requireContext(),
                            dialog.getString(CommonUiR.string.str_sel_topic_product)
                        )
                    }
                    else -> {
                        // Each save sends the picks of its list (a list without picks sends nothing).
                        dialog.viewModel.saveHobbyData()
                        dialog.viewModel.saveProductData()
                        // Cleared only after both saves were issued, so a rejected choice leaves
                        // the selection still pending.
                        dialog.selectionPending = false
                    }
                }
            }
        }
    }
}
