/*
 * Handles the three buttons of RecForumDialogFragment by index. Index 0 records a skip event and
 * closes the dialog, 1 submits the checked forums, and any other index toggles select-all.
 */
package com.mi.global.bbslib.commonbiz.view

import android.view.View
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import models.PageConfig
import app.talvozo.TrackEvents

class RecForumClickListener(private val t: RecForumDialogFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val time = DateFormatUtils.dateFormat.format(System.currentTimeMillis())
                TrackEvents.trackJoinForum(
                    PageConfig(t.currentPage, t.sourceLocation),
                    0,
                    "skip",
                    time,
                    null
                )
                t.dismissAllowingStateLoss()
            }

            1 -> {
                // Only type 0 rows count, which leaves out the trailing type 1 item; a null
                // isChecked counts as unchecked.
                val boardIds = t.adapter.data
                    .filter { it.isChecked == true }
                    .filter { it.itemType == 0 }
                    .map { it.board_id }
                // With nothing checked, no request is sent and the dialog stays open.
                if (boardIds.isEmpty()) {
                    ToastUtils.showToast(StringResourceIds.str_least_one_forum, t.requireContext())
                } else {
                    t.viewModel.doBasicReaction(boardIds)
                }
            }

            else -> {
                t.allChecked = !t.allChecked
                // Every item, including the trailing one, gets the new state, and
                // notifyDataSetChanged then rebinds all rows.
                t.adapter.data.forEach { it.isChecked = t.allChecked }
                t.adapter.notifyDataSetChanged()
                t.viewModel.isLoading.value = t.allChecked
                t.updateCheckbox()
            }
        }
    }
}
