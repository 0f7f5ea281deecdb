package com.mi.global.bbslib.commonbiz.view

import androidx.fragment.app.a_2
import com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper
import com.mi.global.bbslib.commonbiz.utils.PushDialogUtils
import kotlin.jvm.internal.FunctionReference

/**
 * Shows the forum dialog once under the tag "ForumDialog", reusing an instance that is already
 * registered rather than adding a second one.
 */
internal class ForumDialogAction(receiver: Any?) :
    FunctionReference(0, receiver, DialogCoordinator::class.java, "showForumDialog", "showForumDialog()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val coordinator = receiver as DialogCoordinator
        val fragment = coordinator.fragmentManager.findFragmentByTag("ForumDialog")
        // A fragment found under the tag survives recreation, so it is kept and re-wired instead
        // of being replaced.
        if (fragment is RecForumDialogFragment) {
            coordinator.forumDialog = fragment
            // reuse the dialog already attached to the fragment manager
            val transaction = a_2(coordinator.fragmentManager)
            transaction.n(fragment)
            transaction.g()
        } else {
            val dialog = RecForumDialogFragment()
            coordinator.forumDialog = dialog
            ImageSaveHelper.showDialog(dialog, coordinator.fragmentManager, "ForumDialog")
        }
        // Reporting and tab loading happen in both branches, so they run whether the dialog was
        // reused or newly created.
        PushDialogUtils.onDialogShown(coordinator.activity, "forum_dialog")
        coordinator.dispatchTab("board")
        val forumDialog = coordinator.forumDialog
        // The callback is set after forumDialog is assigned in either branch, so a reused dialog
        // also gets a fresh callback bound to this coordinator.
        if (forumDialog != null) {
            forumDialog.callback = DialogCoordinatorCallback(coordinator, 0)
        }
    }
}
