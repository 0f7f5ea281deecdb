package com.mi.global.bbslib.commonbiz.view

import androidx.fragment.app.a_2
import com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper
import com.mi.global.bbslib.commonbiz.utils.PushDialogUtils
import kotlin.jvm.internal.FunctionReference

/**
 * Shows the welcome dialog under the tag "WelcomeDialog", reusing an existing instance instead of
 * adding a duplicate.
 */
internal class WelcomeDialogAction(receiver: Any?) :
    FunctionReference(0, receiver, DialogCoordinator::class.java, "showWelcomeDialog", "showWelcomeDialog()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val coordinator = receiver as DialogCoordinator
        val fragment = coordinator.fragmentManager.findFragmentByTag("WelcomeDialog")
        if (fragment is WelcomeDialog) {
            coordinator.welcomeDialog = fragment
            // reuse the dialog already attached to the fragment manager
            val transaction = a_2(coordinator.fragmentManager)
            transaction.n(fragment)
            transaction.g()
        } else {
            val dialog = WelcomeDialog()
            coordinator.welcomeDialog = dialog
            ImageSaveHelper.showDialog(dialog, coordinator.fragmentManager, "WelcomeDialog")
        }
        // Reporting and loading the "welcome" type run in both branches.
        PushDialogUtils.onDialogShown(coordinator.activity, "welcome_dialog")
        coordinator.dispatchTab("welcome")
        val welcomeDialog = coordinator.welcomeDialog
        if (welcomeDialog != null) {
            // The callback is set after welcomeDialog is assigned in either branch, so a reused
            // dialog is also bound to this coordinator.
            welcomeDialog.callback = DialogCoordinatorCallback(coordinator, 2)
        }
    }
}
