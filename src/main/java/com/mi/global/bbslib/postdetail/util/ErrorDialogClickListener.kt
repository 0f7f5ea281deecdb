/*
 * Handles clicks on the buttons of dialogs shown by PostDetailErrorHandler.showErrorDialog, with
 * the action chosen by the index given at construction. Indexes 0 to 3 dismiss the shared alert
 * dialog, index 4 dismisses the security dialog, and any other index opens the account recovery
 * URL.
 */
package com.mi.global.bbslib.postdetail.util

import android.view.View
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonui.CommonDialog

class ErrorDialogClickListener constructor(
    private val owner: PostDetailErrorHandler,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                owner.alertDialog.dismiss()

            }

            1 -> {
                owner.alertDialog.dismiss()

            }

            2 -> {
                owner.alertDialog.dismiss()

            }

            3 -> {
                owner.alertDialog.dismiss()

            }

            // Index 4 is the cancel button of the 600006 security alert. Its ok button uses index
            // 5, which falls to the else branch.
            4 -> {
                (owner.securityDialog as CommonDialog).dismiss()

            }

            else -> {
                LinkManager.openLink(
                    owner.activity,
                    CommonBaseApplication.ACCOUNT_RECOVERY_URL,
                    owner.activity.curPage,
                    false
                )
            }
        }
    }
}
