/*
 * Handles two kinds of updates for the management list screen, chosen by `$kind`. Kind 0 toggles
 * the loading view from a Boolean. Any other kind takes the list response and wraps each board as
 * a type-1 item. When the activity allows management, it prepends a type-0 title item. It then
 * replaces the adapter's items, redraws them, and stops the pull-to-refresh spinner.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import databinding.XfcManagementListBinding
import com.mi.global.bbslib.commonbiz.model.XfcManagementItemWrapper
import com.mi.global.bbslib.commonbiz.model.XfcManagementListModel
import com.mi.global.bbslib.commonui.StringResourceIds

class XfcManagementResultHandler(
    val activity: XfcManagementListActivity,
    val `$kind`: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (`$kind`) {
            0 -> {
                val show = value as Boolean
                val binding = activity.binding
                binding.loadingView.setVisibility(if (show) View.VISIBLE else View.GONE)
            }

            else -> {
                val resp = value as XfcManagementListModel
                val managementData = resp.managementData
                if (managementData != null) {
                    val list = managementData.list
                    if (list != null) {
                        val wrappers = ArrayList<XfcManagementItemWrapper>()
                        for (board in list) {
                            wrappers.add(XfcManagementItemWrapper(1, null, board))
                        }
                        // Inserting at index 0 after the loop keeps the title above every board;
                        // three boards give four items with the title first.
                        if (activity.canManagement) {
                            wrappers.add(
                                0,
                                XfcManagementItemWrapper(
                                    0,
                                    activity.getString(StringResourceIds.str_activity_management_title),
                                    null
                                )
                            )
                        }
                        val adapter = activity.adapter
                        val items = adapter.items
                        items.clear()
                        if (!wrappers.isEmpty()) {
                            items.addAll(wrappers)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
                // Runs even when managementData or list is null, so the spinner stops while the
                // existing items stay untouched.
                activity.binding.refreshLayout.setRefreshing(false)
            }
        }
    }
}
