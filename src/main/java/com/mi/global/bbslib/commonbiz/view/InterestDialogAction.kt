/*
 * Shows the combined hobby/product interest dialog for a DialogCoordinator. A dialog already
 * tagged "HobbyProductDialog" is reused. Otherwise a new one is built with two flags from
 * userGuideConfig and then shown. It then dismisses the matching push dialogs, starts the hobby
 * and product loads, and sets a dismiss callback.
 */
package com.mi.global.bbslib.commonbiz.view

import android.os.Bundle
import com.mi.global.bbslib.commonbiz.extentions.showDialogSafely
import com.mi.global.bbslib.commonbiz.utils.PushDialogUtils

internal class InterestDialogAction(val receiver: Any?) : Function0<Unit> {
    override fun invoke() {
        val coordinator = receiver as DialogCoordinator
        val fragment = coordinator.fragmentManager.findFragmentByTag("HobbyProductDialog")
        if (fragment is InterestDialog) {
            coordinator.interestDialog = fragment
            // reuse the dialog already attached to the fragment manager
            val transaction = coordinator.fragmentManager.beginTransaction()
            transaction.show(fragment)
            transaction.commit()
        } else {
            val dialog = InterestDialog()
            coordinator.interestDialog = dialog
            val bundle = Bundle()
            // A missing config or missing data writes false for both flags.
            bundle.putBoolean("isShowHobby", coordinator.userGuideConfig?.data?.hobby_dialog ?: false)
            bundle.putBoolean("isShowProduct", coordinator.userGuideConfig?.data?.product_dialog ?: false)
            // The arguments are set before the dialog is shown, because a fragment's arguments
            // cannot be replaced once its state is saved.
            dialog.arguments = bundle
            val interestDialog = coordinator.interestDialog
            if (interestDialog != null) {
                interestDialog.showDialogSafely(coordinator.fragmentManager, "HobbyProductDialog")
            }
        }
        PushDialogUtils.dismissPushDialogs(coordinator.activity, "hobby_product_dialog")
        // dispatchTab reads the same two flags, so it loads only the sections that the dialog was
        // told to show.
        coordinator.dispatchTab("hobby_product")
        val interestDialog = coordinator.interestDialog
        if (interestDialog != null) {
            // DialogDismissAction is wrapped in a lambda here, so a fresh instance is created on
            // each dismissal.
            interestDialog.dismissCallback = { DialogDismissAction(coordinator, 4).invoke() }
        }
    }
}
