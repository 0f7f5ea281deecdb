/*
 * Handles observed values for HobbyActivity, chosen by kind: kind 0 fills the adapter with the
 * fetched hobby list, kind 1 reacts to the save result, and any other kind handles a back press. A
 * successful save posts a user refresh event, reports one click event per checked hobby, shows a
 * toast and closes the activity. The back handler asks about unsaved changes only when
 * viewModel.hasChanged is set.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.OnBackPressedCallback
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.HobbyListModel
import com.mi.global.bbslib.commonbiz.utils.region
import com.mi.global.bbslib.commonbiz.utils.trackEvent
import com.mi.global.bbslib.commonui.R
import app.event.UserRefreshEvent
import org.greenrobot.eventbus.EventBus
import app.talvozo.TrackEvents

class HobbyActivityNine(
    private val activity: HobbyActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val data = it as HobbyListModel
                val requestCode = HobbyActivity.requestCode
                // A null list becomes an empty one, so the adapter is cleared rather than left
                // showing old items.
                activity.adapter.setList(data.hobbyData.list ?: ArrayList())
            }
            1 -> {
                val data = it as BasicModel
                val requestCode = HobbyActivity.requestCode
                // Code 0 means success here; 600054 and every other code keep the activity open
                // and only show a toast.
                if (data.code == 0) {
                    EventBus.getDefault().post(UserRefreshEvent(activity.getCurrentPage()))
                    val formatFriendlyCalendar = DateFormatUtils.formatDate
                    // The event time is taken once before the loop, so all click events from one
                    // save share the same timestamp.
                    val currentTime =
                        DateFormatUtils.dateFormat.format(System.currentTimeMillis())
                    // Report one click event per checked hobby, numbered from 1
                    activity.adapter.data
                        .filter { e -> e.isChecked == true && e.itemType == 0 }
                        .forEachIndexed { index, item ->
                            val sequence = index + 1
                            val commonParams = TrackEvents
                            val currentPage = activity.getCurrentPage()
                            val sourceLocationPage = activity.getSourceLocationPage()
                            // A hobby with no favourite_hobby name is reported with an empty
                            // button name.
                            val favouriteHobby = item.favourite_hobby ?: ""
                            val params = HomepageHelpers.createParams(
                                "page_type", currentPage, "source_location", sourceLocationPage
                            )
                            params.putParam("", "open_page")
                            params.putParam("hobby", "module_name")
                            params.putParam(favouriteHobby, "button_name")
                            params.region("1222.42.0.1.36334", sequence.toString())
                            params.putParam(currentTime, "event_time")
                            params.putParam(sequence, "sequence")
                            trackEvent("click", params.build())
                        }

                    activity.toast(R.string.str_successfully_saved)
                    activity.finish()
                } else if (data.code == 600054) {
                    activity.toast(R.string.str_hobby_modify_times)
                } else {
                    activity.toast(R.string.str_failed_to_save)
                }
            }
            else -> {
                val data = it as OnBackPressedCallback
                val requestCode = HobbyActivity.requestCode
                if (activity.viewModel.hasChanged) {
                    val string = activity.getString(R.string.str_whether_save_changes)
                    // With unsaved changes, a confirm dialog is shown instead of finishing; its
                    // listeners are built with kind 2 for cancel and kind 0 for confirm.
                    activity.commonDialog.value.showDialog(
                        string, "",
                        type = "edit", cancelListener = HobbyDialogListener(activity, 2), confirmListener = HobbyDialogListener(activity, 0)
                    )
                } else {
                    activity.finish()
                }
            }
        }
    }
}
