/*
 * Handles the interested-products screen, with kind choosing a branch: 0 handles a back press, 1
 * fills the adapter with loaded nodes, and any other kind handles the save response. On a back
 * press with unsaved changes, a dialog offers to save; confirming launches the save in the
 * activity's lifecycle scope, and cancelling finishes the screen. With no changes, the screen
 * finishes at once.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.InterestedResultModel
import com.mi.global.bbslib.commonbiz.utils.putTip
import com.mi.global.bbslib.commonbiz.utils.trackEvent
import com.mi.global.bbslib.commonui.StringResourceIds
import app.event.UserRefreshEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import analytics.EventParams

// Observers and callbacks of InterestedActivity, selected by kind.
class InterestedHandler(
    val activity: InterestedActivity,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p0 as OnBackPressedCallback
                if (activity.viewModel.isChanged) {
                    val dialogTitle = activity.getString(StringResourceIds.str_whether_save_changes)
                    activity.dialog.showDialog(dialogTitle, "", tag = "edit", onConfirm = {
                        activity.lifecycleScope.launch { activity.viewModel.setSubscribeProductList() }
                    }, onCancel = {
                        activity.finish()
                    })
                } else {
                    activity.finish()
                }
                return Unit
            }
            1 -> {
                val it = p0 as InterestedResultModel
                // setList replaces the adapter's items with the nodes from the result.
                activity.adapter.setList(it.nodes)
                return Unit
            }
            else -> {
                val it = p0 as BasicModel
                // Code 0 posts a UserRefreshEvent, logs one click per selected item, shows a toast
                // and finishes. Code 600057 and all other codes only show a toast and leave the
                // screen open.
                when (it.code) {
                    0 -> {
                        EventBus.getDefault().post(UserRefreshEvent(activity.getCurrentPage()))
                        // The timestamp is taken once, so every click event sent in the loop below
                        // carries the same event_time.
                        val time = DateFormatUtils.getTimeStamp(System.currentTimeMillis())
                        for (entry in activity.adapter.selectedItems.entries) {
                            val currentPage = activity.getCurrentPage()
                            val sourceLocationPage = activity.getSourceLocationPage()
                            // Each selected item's value becomes its button_name and must be a
                            // String, or this cast throws.
                            val buttonName = entry.value as String
                            val params = EventParams(25)
                            params.put(currentPage, "page_type")
                            params.put(sourceLocationPage, "source_location")
                            params.put("", "open_page")
                            params.put("interestedproduct", "module_name")
                            params.put(buttonName, "button_name")
                            params.putTip("1222.42.2.0.36361", "1")
                            params.put(time, "event_time")
                            params.put(1, "sequence")
                            trackEvent("click", params.build())
                        }
                        activity.toast(StringResourceIds.str_successfully_saved)
                        activity.finish()
                    }
                    600057 -> {
                        activity.toast(StringResourceIds.str_interested_modify_times)
                    }
                    else -> {
                        activity.toast(StringResourceIds.str_failed_to_save)
                    }
                }
                return Unit
            }
        }
    }
}
