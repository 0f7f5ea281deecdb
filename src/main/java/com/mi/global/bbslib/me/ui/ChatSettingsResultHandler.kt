/*
 * Reacts to results for the chat settings screen, with the mode fixed at construction choosing the
 * branch. Modes 0 and 1 set the label2 switch, and mode 2 shows or hides the loading dialog. On
 * success, modes 3 and 4 post EventBus events and close the activity. Any other mode shows a toast
 * with the outcome of a report.
 */
package com.mi.global.bbslib.me.ui

import android.text.TextUtils
import android.widget.Switch

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ChatSettingConfigModel
import com.mi.global.bbslib.commonui.R

import app.event.RefreshListEvent
import app.event.ForumClickEvent
import app.event.HomeRefreshEvent

class ChatSettingsResultHandler(private val activity: ChatSettingsActivity, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val basicModel = o as BasicModel
                if (basicModel.code == 0) {
                    val value = activity.binding
                    // The switch flips only after a success code, so it changes state once the
                    // server has accepted the change; on failure it stays as it was.
                    val checked = !(value.label2.switchView as Switch).isChecked
                    (value.label2.switchView as Switch).isChecked = checked
                    return
                }
                return
            }
            1 -> {
                val chatSettingConfigModel = o as ChatSettingConfigModel
                val chatSettingData: ChatSettingConfigModel.Data? = chatSettingConfigModel.data
                // When there is no data, the switch keeps its current state.
                if (chatSettingData != null) {
                    val is_black = chatSettingData.is_black
                    (activity.binding.label2.switchView as Switch).isChecked = is_black
                    return
                }
                return
            }
            2 -> {
                // o must be a non-null Boolean here: true shows the dialog and false hides it.
                val isLoading = o as Boolean
                if (isLoading) {
                    activity.showLoadingDialog()
                    return
                } else {
                    activity.hideLoadingDialog()
                    return
                }
            }
            3 -> {
                val it = o as BasicModel
                if (it.code == 0) {
                    // Both events go out on the default EventBus before finish is called; a
                    // nonzero code leaves the activity open with no feedback.
                    org.greenrobot.eventbus.EventBus.getDefault().post(ForumClickEvent())
                    org.greenrobot.eventbus.EventBus.getDefault().post(RefreshListEvent())
                    activity.finish()
                    return
                }
                return
            }
            4 -> {
                val basicModel = o as BasicModel
                if (basicModel.code == 0) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(HomeRefreshEvent())
                    org.greenrobot.eventbus.EventBus.getDefault().post(RefreshListEvent())
                    activity.finish()
                    return
                }
                return
            }
            else -> {
                val basicModel = o as BasicModel
                if (basicModel.code == 0) {
                    activity.toast(R.string.str_report_success)
                    return
                } else {
                    // TextUtils.isEmpty is true for both null and empty text, so a failure without
                    // a message shows no toast at all.
                    if (TextUtils.isEmpty(basicModel.msg)) {
                        return
                    }
                    activity.toast(basicModel.msg)
                    return
                }
            }
        }
    }
}
