/*
 * Applies push-notification results to the activity, with caseId choosing the meaning of the value
 * passed in. Case 0 takes a loading flag, case 2 a settings response that rebuilds the list, and
 * cases 1, 3 and the rest take a toggle result. The toggle cases work on state the activity set
 * before its request: selectedItem, lastIndex and pageIndex. Each toggle case resets pageIndex to
 * 0 whatever the result code, so the next toggle starts clean. Topic subscriptions and the locale
 * push switch are updated only when code is 0.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.NotifyListAdapter
import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.NotifyListModel
import com.mi.global.bbslib.commonbiz.model.PushSettingModel
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.NotificationUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import app.push.PushHelper

class PushNotificationCallback(val activity: PushNotificationActivity, val caseId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                var it: Boolean = p1 as Boolean
                // true shows the progress bar, false hides it without keeping its space.
                activity.binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
                return
            }
            1 -> {
                var it: BasicModel = p1 as BasicModel
                if (it.code == 0) {
                    var item: NotifyListModel.Data.NotifyItem? = activity.selectedItem
                    if (item != null) {
                        // 1 xor status flips the row at lastIndex: 1 becomes 0 and 0 becomes 1.
                        activity.notifyAdapter.updateStatus(activity.lastIndex, 1 xor item.status)
                        // Only the "opx" item updates topic subscriptions here, and only its
                        // status 0 closes the push switch.
                        if (item.type == "opx") {
                            NotificationUtils.updateTopicSubscriptions(activity.pageIndex, item.status)
                            if (item.status == 0) {
                                PushHelper.setSwitchClosed(LocaleHelper.APP_LOCALE)
                            }
                        }
                    }
                }
                activity.pageIndex = 0
                return
            }
            2 -> {
                var it: PushSettingModel = p1 as PushSettingModel
                if (it.code == 0) {
                    var adapter: NotifyListAdapter = activity.notifyAdapter
                    // data is asserted non-null, so code 0 with null data throws
                    // NullPointerException.
                    var checkInRemindStatus: Int = it.data!!.check_in_remind_status
                    activity.notifyAdapter.checkInRemindStatus = checkInRemindStatus
                    var settings: PushSettingModel.Data = it.data!!
                    var list: ArrayList<NotifyListModel.Data.NotifyItem> = ArrayList()
                    // The four per-type rows carry ids 1 to 4 and take their on/off status
                    // straight from the matching server setting.
                    list.add(NotifyListModel.Data.NotifyItem(1, activity.getString(StringResourceIds.str_reply_push), settings.reply_setting, "reply", itemType = 1))
                    list.add(NotifyListModel.Data.NotifyItem(2, activity.getString(StringResourceIds.str_follower_push), settings.followed_setting, "followed", itemType = 1))
                    list.add(NotifyListModel.Data.NotifyItem(3, activity.getString(StringResourceIds.str_message_push), settings.msg_setting, "personMsg", itemType = 1))
                    list.add(NotifyListModel.Data.NotifyItem(4, activity.getString(StringResourceIds.str_special_events), settings.opx_setting, "opx", itemType = 1))
                    // The header switches are on only when every item and the check-in reminder are on
                    var allEnabled: Int = 1
                    // A single 0 clears the flag; e.g. reply 1, followed 1, msg 0, opx 1 gives
                    // allEnabled 0, and so does any check-in status of 0.
                    for (item in list) {
                        if (item.status == 0 || checkInRemindStatus == 0) {
                            allEnabled = 0
                        }
                    }
                    // The type header goes to index 0 and the "All" row to index 1, ahead of the
                    // four rows; the site header then goes at the end.
                    list.add(0, NotifyListModel.Data.NotifyItem(0, activity.getString(StringResourceIds.str_message_type_push), allEnabled, "", itemType = 0))
                    list.add(1, NotifyListModel.Data.NotifyItem(0, activity.getString(StringResourceIds.str_message_all), allEnabled, "All", itemType = 1))
                    list.add(NotifyListModel.Data.NotifyItem(0, activity.getString(StringResourceIds.str_message_type_site), allEnabled, "", itemType = 0))
                    var batchSettings: PushSettingModel.Data = it.data!!
                    var batchItems: ArrayList<NotifyListModel.Data.NotifyItem> = ArrayList()
                    // The batch row is itemType 2 and comes after the site header, giving eight
                    // rows: header, All, four types, site header, batch.
                    batchItems.add(NotifyListModel.Data.NotifyItem(1, activity.getString(StringResourceIds.str_special_events), batchSettings.batch_msg_setting, "batchMsg", itemType = 2))
                    list.addAll(batchItems)
                    adapter.setList(list)
                }
            }
            3 -> {
                var it: BasicModel = p1 as BasicModel
                if (it.code == 0) {
                    var selectedItem: NotifyListModel.Data.NotifyItem? = activity.selectedItem
                    // Only a selection of the "All" row applies the bulk change; any other
                    // selection is ignored here.
                    if (selectedItem != null && selectedItem.type == "All") {
                        var notifyAdapter: NotifyListAdapter = activity.notifyAdapter
                        // The new value is the flip of the selected row's status; e.g. status 1
                        // gives 0, turning every switch off.
                        var newStatus: Int = selectedItem.status xor 1
                        for (row in notifyAdapter.data) {
                            // Only itemType 1 rows change, which covers the "All" row and the four
                            // type rows but not the headers or the batch row.
                            if (row.itemType == 1) {
                                row.status = newStatus
                                row.isOpen = newStatus == 1
                            }
                        }
                        // The rows are changed in place, so the whole list is redrawn to show
                        // them.
                        notifyAdapter.notifyDataSetChanged()
                        NotificationUtils.updateTopicSubscriptions(activity.pageIndex, selectedItem.status)
                        if (selectedItem.status == 0) {
                            PushHelper.setSwitchClosed(LocaleHelper.APP_LOCALE)
                        }
                    }
                }
                // The selection is cleared after every result, success or not, so a later toggle
                // cannot act on a stale row.
                activity.selectedItem = null
                activity.lastIndex = -1
                activity.pageIndex = 0
                return
            }
            else -> {
                var it: BasicModel = p1 as BasicModel
                if (it.code == 0) {
                    var selectedItem: NotifyListModel.Data.NotifyItem? = activity.selectedItem
                    if (selectedItem != null) {
                        // Flips the row at lastIndex the same way as case 1.
                        activity.notifyAdapter.updateStatus(activity.lastIndex, 1 xor selectedItem.status)
                        if (selectedItem.type == "opx") {
                            // Topics are updated only for "opx", but status 0 closes the push
                            // switch for any item type.
                            NotificationUtils.updateTopicSubscriptions(activity.pageIndex, selectedItem.status)
                        }
                        if (selectedItem.status == 0) {
                            PushHelper.setSwitchClosed(LocaleHelper.APP_LOCALE)
                        }
                    }
                }
                activity.pageIndex = 0
                return
            }
        }
    }
}
