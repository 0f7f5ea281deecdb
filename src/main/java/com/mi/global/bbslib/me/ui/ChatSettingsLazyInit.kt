/*
 * Builds one lazily created value for the chat settings activity, with kind choosing which: 0
 * gives the view binding, 1 a loading dialog, 2 and 3 confirmation strings, and any other kind an
 * alert dialog.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonui.CommonAlertDialog
import com.mi.global.bbslib.commonui.LoadingDialog2
import com.mi.global.bbslib.commonui.StringResourceIds
import databinding.ActivityChatSettingsBinding

// Lazy initializers of ChatSettingsActivity, selected by kind.
class ChatSettingsLazyInit(
    val activity: ChatSettingsActivity,
    val kind: Int
) : () -> Any? {

    /**
     * The result is typed Any?, so each caller must cast it to the type that matches its kind.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return ActivityChatSettingsBinding.inflate(activity.layoutInflater)
            }
            1 -> {
                return LoadingDialog2(activity)
            }
            2 -> {
                return activity.getString(StringResourceIds.str_clear_chat_history_confirm)
            }
            3 -> {
                return activity.getString(StringResourceIds.str_delete_chat_confirm)
            }
            else -> {
                return CommonAlertDialog(activity)
            }
        }
    }
}
