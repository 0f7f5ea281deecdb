/*
 * Handles the three taps of the recommended-user sheet, picked by type: 0 records a skip event and
 * closes the sheet, 1 follows the checked users, and any other value flips select-all on every
 * row. It reads and writes the fragment's adapter rows, allSelected flag and view model, so it
 * must only be attached once the fragment's view exists.
 */
package com.mi.global.bbslib.commonbiz.view

import android.view.View
import com.mi.global.bbslib.commonbiz.extentions.TimeFormatter
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import models.PageConfig
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonui.R as CommonUiR

class RecUserClickListener(val fragment: RecUserDialogFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            //跳过
            0 -> {
                // The skip event carries the tap time as formatted by TimeFormatter.
                val time = TimeFormatter.formatTime(System.currentTimeMillis())
                TrackEvents.trackFollowUserCard(
                    PageConfig(fragment.sourceTag, fragment.curPage),
                    0,
                    "skip",
                    time,
                    null
                )
                fragment.dismissAllowingStateLoss()
            }
            //关注选中的用户
            1 -> {
                // Only rows of itemType 0 whose isChecked is exactly true count, so rows [user
                // checked, row of another type, user unchecked] give a list with one id.
                val selected =
                    fragment.adapter.data.filter { it.isChecked == true && it.itemType == 0 }
                        .map { it.user_id }
                if (selected.isEmpty()) {
                    val context = fragment.requireContext()
                    ToastUtils.showToastResId(CommonUiR.string.str_least_one_user, context)
                } else {
                    fragment.viewModel.followSelectedUser(selected)
                }
            }
            //全选 & 取消全选
            else -> {
                // Every row gets the new flag whatever its itemType, and selectAll is set to the
                // same value.
                fragment.allSelected = !fragment.allSelected
                fragment.adapter.data.forEach { item ->
                    item.isChecked = fragment.allSelected
                }
                fragment.adapter.notifyDataSetChanged()
                fragment.viewModel.selectAll.value = fragment.allSelected
                fragment.updateCheckIcon()
            }
        }
    }


}
