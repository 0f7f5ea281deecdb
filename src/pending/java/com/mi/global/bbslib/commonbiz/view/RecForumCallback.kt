/*
 * Handles results for RecForumDialogFragment, with index setting what result is expected. Index 0
 * expects a loaded forum list, 1 a Boolean for the title background, and any other index the join
 * reply. Each branch casts result to its expected type, so a result of the wrong type throws
 * ClassCastException. The callback works directly on the fragment's adapter, binding and flags.
 */
package com.mi.global.bbslib.commonbiz.view

import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.RecFourmModel
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import models.PageConfig
import app.talvozo.TrackEvents

class RecForumCallback(private val t: RecForumDialogFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (index) {
            0 -> {
                val newData = (result as RecFourmModel).recFourmList
                t.adapter.setList(newData)
                t.allChecked = false
                t.updateFollowAllState()
                // The trailing item is added only when the loaded list is non-empty, so an empty
                // result shows no trailing row.
                if (t.adapter.data.size > 0 && t.adapter.items.isNotEmpty()) {
                    // Trailing item of type 1 appended after the forum list
                    val item = RecFourmModel.Item(0, "", 0, "", "", false, 0, 0L, 0, 0, 0, "", "", "", 0, "", 1)
                    // The size before adding is the new item's index: with 5 forums, it is
                    // inserted at 5.
                    val position: Int = t.adapter.items.size
                    t.adapter.items.add(item)
                    t.adapter.notifyItemInserted(position)

                }
                if (t.refreshing) {
                    // binding must still be non-null here; the spinner is stopped only when
                    // refreshing was set.
                    t.binding!!.refreshLayout.isRefreshing = false
                    t.refreshing = false
                }
            }

            1 -> {
                if (result as Boolean) {
                    t.binding!!.titleText.setBackgroundResource(DrawableResources.bt_enable_follow_shape_layer)
                } else {
                    t.binding!!.titleText.setBackgroundResource(DrawableResources.bt_follow_shape_layer)
                }
            }

            else -> {
                if ((result as BasicModel).code == 0) {
                    // One timestamp is shared by every item tracked for this join.
                    val time = DateFormatUtils.dateFormat.format(System.currentTimeMillis())
                    val action = if (t.allChecked) "followall" else "join"
                    // Here index counts only the selected items, not the full list.
                    t.adapter.getSelectedItems().forEachIndexed { index, any ->
                        TrackEvents.trackJoinForum(
                            PageConfig(t.currentPage, t.sourceLocation),
                            index,
                            action,
                            time,
                            any as RecFourmModel.Item
                        )
                    }
                    ToastUtils.showToast(StringResourceIds.str_joined_successfully, t.requireContext())
                    t.dismissAllowingStateLoss()
                } else {
                    // On failure the dialog stays open.
                    ToastUtils.showToast(StringResourceIds.str_Join_failed, t.requireContext())
                }
            }
        }
    }
}
