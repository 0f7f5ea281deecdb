/*
 * Shows the welcome dialog for a DialogCoordinator. An instance already tagged "WelcomeDialog" is
 * reused, and otherwise a new one is created and shown. It then dismisses welcome push dialogs,
 * asks for "welcome" data, and sets a dismiss action on the dialog.
 */
package com.mi.global.bbslib.commonbiz.view

import com.mi.global.bbslib.commonbiz.extentions.showDialogSafely
import com.mi.global.bbslib.commonbiz.utils.PushDialogUtils

internal class WelcomeDialogAction(val receiver: Any?) : Function0<Unit> {
    override fun invoke() {
        // The receiver must be a DialogCoordinator, or this cast throws.
        val coordinator = receiver as DialogCoordinator
        val fragment = coordinator.fragmentManager.findFragmentByTag("WelcomeDialog")
        if (fragment is WelcomeDialog) {
            coordinator.welcomeDialog = fragment
            // reuse the dialog already attached to the fragment manager
            val transaction = coordinator.fragmentManager.beginTransaction()
            transaction.show(fragment)
            transaction.commit()
        } else {
            val dialog = WelcomeDialog()
            coordinator.welcomeDialog = dialog
            dialog.showDialogSafely(coordinator.fragmentManager, "WelcomeDialog")
        }
        PushDialogUtils.dismissPushDialogs(coordinator.activity, "welcome_dialog")
        coordinator.dispatchTab("welcome")
        val welcomeDialog = coordinator.welcomeDialog
        if (welcomeDialog != null) {
            // Runs after either branch, so a reused dialog and a new dialog both get the callback.
            welcomeDialog.dismissCallback = DialogDismissAction(coordinator, 2)
        }
    }
}
