package com.mi.global.bbslib.commonbiz.view

import android.view.View
import com.mi.global.bbslib.commonbiz.extentions.TimeFormatter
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
                val duration = TimeFormatter.formatTime(System.currentTimeMillis())
                TrackEvents.trackClick(
                    PageConfig(dialog.sourceTag, dialog.curPage),
                    0,
                    "skip",
                    duration
                )
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                //保存选中状态
                val selectedTopics = dialog.topicAdapter.getSelectedList()
                val selectedProducts = dialog.productAdapter.getSelectedList()
                // Each list is checked only when its required flag is set; the first missing one
                // shows the hint and nothing is saved.
                when {
                    dialog.topicRequired && selectedTopics.isEmpty() -> {
                        ToastUtils.showToastText(
                            dialog.requireContext(),
                            dialog.getString(CommonUiR.string.str_sel_topic_product)
                        )
                    }
                    dialog.productRequired && selectedProducts.isEmpty() -> {
                        ToastUtils.showToastText(
                            dialog.requireContext(),
                            dialog.getString(CommonUiR.string.str_sel_topic_product)
                        )
                    }
                    else -> {
                        dialog.homeViewModel.saveTopics(selectedTopics)
                        dialog.homeViewModel.saveProducts(selectedProducts)
                        // Cleared only after both saves were issued, so a rejected choice leaves
                        // the selection still pending.
                        dialog.selectionPending = false
                    }
                }
            }
        }
    }
}
