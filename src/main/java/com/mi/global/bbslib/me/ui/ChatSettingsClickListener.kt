/*
 * Routes clicks on the chat settings screen by mode. Mode 0 launches a user profile load behind a
 * loading indicator, mode 1 closes the activity, and mode 2 launches a loading-wrapped
 * LoadIntoLiveDataLambda. Any other mode submits the reason picked in the activity's report
 * dialog.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.viewmodel.LoadIntoLiveDataLambda
import com.mi.global.bbslib.commonbiz.viewmodel.UserProfileLoadCoroutine
import viewholder.SelectableItem

class ChatSettingsClickListener(
    private val activity: ChatSettingsActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val viewModel = activity.viewModel
                viewModel.launchWithLoading { UserProfileLoadCoroutine(viewModel) }
            }

            1 -> {
                activity.finish()
            }

            2 -> {
                val viewModel = activity.viewModel
                viewModel.launchWithLoading(LoadIntoLiveDataLambda(viewModel))
            }

            else -> {
                var selectedItem: SelectableItem? = null
                val selection = activity.reportDialog.adapter
                // A choice is read only from a single-select adapter. getOrNull returns null when
                // selectedPosition is outside the list, for example -1 with nothing selected, and
                // then no navigation happens.
                if (selection.isSingleSelect) {
                    selectedItem = selection.items.getOrNull(selection.selectedPosition) as SelectableItem?
                }
                if (selectedItem != null) {
                    // Opens the feedback route with the chosen item's text and code and
                    // activity.userId; actionType MESSAGE and isPrivateMessage mark the report as
                    // coming from private messaging.
                    ARouter.getInstance().build("/post/feedBack")
                        .withString("actionType", "MESSAGE")
                        .withString("reason", selectedItem.text)
                        .withInt("reasonCode", selectedItem.code.toInt())
                        .withString("userId", activity.userId)
                        .withBoolean("isPrivateMessage", true)
                        .navigation()
                }
            }
        }
    }
}
