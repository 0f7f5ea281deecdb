/*
 * Shows the recommended-forum dialog for a DialogCoordinator. A dialog already registered under
 * "ForumDialog" is reused, and otherwise a new one is created and shown. It then dismisses forum
 * push dialogs, asks for "board" data, and sets a dismiss action on the dialog.
 */
package com.mi.global.bbslib.commonbiz.view

import com.mi.global.bbslib.commonbiz.extentions.showDialogSafely
import com.mi.global.bbslib.commonbiz.utils.PushDialogUtils

internal class ForumDialogAction(val receiver: Any?) : Function0<Unit> {
    override fun invoke() {
        // The receiver must be a DialogCoordinator, or this cast throws.
        val coordinator = receiver as DialogCoordinator
        val fragment = coordinator.fragmentManager.findFragmentByTag("ForumDialog")
        if (fragment is RecForumDialogFragment) {
            coordinator.forumDialog = fragment
            // reuse the dialog already attached to the fragment manager
            val transaction = coordinator.fragmentManager.beginTransaction()
            transaction.show(fragment)
            transaction.commit()
        } else {
            val dialog = RecForumDialogFragment()
            coordinator.forumDialog = dialog
            dialog.showDialogSafely(coordinator.fragmentManager, "ForumDialog")
        }
        PushDialogUtils.dismissPushDialogs(coordinator.activity, "forum_dialog")
        coordinator.dispatchTab("board")
        val forumDialog = coordinator.forumDialog
        if (forumDialog != null) {
            // Runs after either branch, so the reused dialog and the new dialog both get the
            // callback.
            forumDialog.destroyCallback = DialogDismissAction(coordinator, 0)
        }
    }
}
