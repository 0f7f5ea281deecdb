/*
 * Runs the click action for each alert button that CommentsHelper builds: indices 0 to 4 dismiss
 * one of its dialogs, and every other index (5 in practice) opens the account recovery link from
 * the owner's activity.
 */
package com.mi.global.bbslib.postdetail.util

import android.view.View
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.LinkManager

// Button handlers of the CommentsHelper dialogs, selected by index
class DialogButtonListener(
    val owner: CommentsHelper,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> owner.commonDialog.dismiss()
            1 -> owner.commonDialog.dismiss()
            2 -> owner.commonDialog.dismiss()
            // Only index 4 targets the security alert dialog.
            4 -> owner.securityAlertDialog.dismiss()
            3 -> owner.commonDialog.dismiss()
            else -> {
                val url: String = CommonBaseApplication.ACCOUNT_RECOVERY_URL
                LinkManager.openLink(owner.activity,
                    url,
                    owner.activity.curPage,
                    false)
            }
        }
    }
}
