/*
 * Handles a click on the welcome dialog. Mode 0 goes through CommonBaseActivity.mustLogin and then
 * runs a UiAction, and any other mode posts Unit to titleLiveData and dismisses.
 */
package com.mi.global.bbslib.commonbiz.view

import forum.adapter.UiAction
import android.view.View
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.viewmodel.UserViewModel

class WelcomeDialogHandler(val receiver: WelcomeDialog, val mode: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (mode != 0) {
            receiver.userViewModel.titleLiveData.value = Unit
            receiver.dismissAllowingStateLoss()
        } else {
            // If the host is not a CommonBaseActivity, there is no login step and the dialog
            // simply dismisses.
            if (receiver.activity is CommonBaseActivity) {
                val activityAct = receiver.getActivity() as CommonBaseActivity
                // This path does not dismiss here; only the UiAction runs, and only after
                // mustLogin calls back.
                activityAct.mustLogin { UiAction(3, activityAct, receiver)() }
                return
            }
            receiver.dismissAllowingStateLoss()
        }
    }
}
