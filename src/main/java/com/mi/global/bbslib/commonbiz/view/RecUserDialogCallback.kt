/*
 * Routes the results that a RecUserDialogFragment receives, chosen by kind. Kind 0 takes a loaded
 * RecUserModel, kind 1 a Boolean for the title button's background, and any other kind the
 * BasicModel reply to a follow request. Each cast throws if p1 has another type or is null.
 */
package com.mi.global.bbslib.commonbiz.view

import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.RecUserModel
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import models.PageConfig
import app.talvozo.TrackEvents

class RecUserDialogCallback(val fragment: RecUserDialogFragment, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as RecUserModel).let {
                    fragment.adapter.setList(it.recUserList)
                    // A fresh list clears the select-all flag, and updateSelectState refreshes the
                    // UI from it.
                    fragment.allSelected = false
                    fragment.updateSelectState()
                    if (fragment.adapter.data.size > 0) {
                        // Append an extra item of type 1 after the loaded users
                        val adapter = fragment.adapter
                        val items = adapter.items
                        if (items.isNotEmpty()) {
                            // Appended only when users were loaded; with 5 users it lands at index
                            // 5, and notifyItemInserted(5) animates just that row.
                            val item = RecUserModel.Item(false, 0, "", "", "", "", itemType = 1)
                            val size = items.size
                            items.add(item)
                            adapter.notifyItemInserted(size)
                        }
                    }

                    // Stops the pull-to-refresh spinner only when this load was started by a
                    // refresh.
                    if (fragment.refreshing) {
                        fragment.binding!!.refreshLayout.isRefreshing = false
                        fragment.refreshing = false
                    }
                }
            }
            1 -> {
                if (p1 as Boolean) {
                    // true picks the enabled shape, false the plain one.
                    fragment.binding!!.titleText.setBackgroundResource(DrawableResources.bt_enable_follow_shape_layer)
                } else {
                    fragment.binding!!.titleText.setBackgroundResource(DrawableResources.bt_follow_shape_layer)
                }
            }
            else -> {
                (p1 as BasicModel).let {
                    // Code 0 is success; any other code shows the failure toast and keeps the
                    // dialog open for a retry.
                    if (it.code == 0) {
                        val time = DateFormatUtils.toDateTimeSecondsString(System.currentTimeMillis())
                        var action = "follow"
                        // Every selected user is reported with the same time and action, followall
                        // when select-all was on, and with its index in the selected list.
                        if (fragment.allSelected) {
                            action = "followall"
                        }
                        fragment.adapter.selectedItems().forEachIndexed { idx, item ->
                            TrackEvents.trackFollowUserCard(
                                PageConfig(
                                    fragment.curPage,
                                    fragment.sourceTag
                                ), idx, action, time, item
                            )
                        }
                        ToastUtils.showToastResId(
                            StringResourceIds.str_followed_successfully,
                            fragment.requireContext()
                        )
                        // Allowing state loss lets the dismiss go through even after the
                        // fragment's state has been saved.
                        fragment.dismissAllowingStateLoss()
                    } else {
                        ToastUtils.showToastResId(
                            StringResourceIds.str_follow_failed,
                            fragment.requireContext()
                        )
                    }
                }
            }
        }
    }
}
