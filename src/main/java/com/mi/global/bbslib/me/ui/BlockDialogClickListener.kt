/*
 * Click handler whose kind picks the action: 0 opens messages through mustLogin, 1 blocks the
 * shown user, and any other value opens profile editing.
 */
package com.mi.global.bbslib.me.ui

import android.view.View

class BlockDialogClickListener(
    private val activity: UserCenterActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                this.activity.mustLogin { this.activity.buildPostcard("/me/messages").navigation() }
            }
            1 -> {
                val userId = this.activity.userId
                // A null userId is sent as an empty string.
                this.activity.getProfileViewModel().blockUser(userId ?: "")
            }
            else -> {
                this.activity.buildPostcard("/me/editProfile").navigation()
            }
        }
    }
}
