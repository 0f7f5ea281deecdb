/*
 * Shows the recommended-users dialog. It reuses a RecUserDialogFragment already held under the tag
 * UserDialog, or adds a new one under that tag. It then clears the user_dialog push dialogs and
 * switches the tab to user.
 */
package com.mi.global.bbslib.commonbiz.view

import com.mi.global.bbslib.commonbiz.extentions.showDialogSafely
import com.mi.global.bbslib.commonbiz.utils.PushDialogUtils

class ShowUserDialogFunction(val receiver:DialogCoordinator) : Function0<Unit> {

    override fun invoke() {
        val userDialog =
            receiver.fragmentManager.findFragmentByTag(
                "UserDialog"
            )
        if (userDialog != null && userDialog is RecUserDialogFragment) {
            receiver.userDialog = userDialog
            val transaction = receiver.fragmentManager.beginTransaction()
            transaction.show(userDialog)
            transaction.commit()
        } else {
            val newDialog = RecUserDialogFragment()
            receiver.userDialog = newDialog

            newDialog.showDialogSafely(
                receiver.fragmentManager,
                "UserDialog"
            )
        }
        PushDialogUtils.dismissPushDialogs(receiver.activity, "user_dialog")
        receiver.dispatchTab("user")
        // Kind 1 makes the dialog's view destruction remove user_dialog from the push ids and
        // start the next pending dialog.
        receiver.userDialog?.destroyViewCallback = DialogDismissAction(receiver, 1)
    }

}
