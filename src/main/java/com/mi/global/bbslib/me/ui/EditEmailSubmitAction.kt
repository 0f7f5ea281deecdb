/*
 * Starts an email subscription on the activity's view model with the captured email and flags; the
 * string passed to invoke is ignored.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.viewmodel.EmailSubscribeContinuation
import com.mi.global.bbslib.commonbiz.viewmodel.subscribeEmail

class EditEmailSubmitAction(
    val inputEmail: String,
    val activity: EditEmailActivity,
    val forceSend: Boolean,
    val notifyUser: Boolean
) : Function1<String, Unit> {

    override fun invoke(str: String) {
        // A changed email goes through EmailSubscribeContinuation, while an unchanged one calls
        // subscribeEmail directly, both with the same email and flags.
        val emailChanged = inputEmail != activity.email
        if (emailChanged) {
            val subscribeEmailViewModel = activity.viewModel
            subscribeEmailViewModel.launch { EmailSubscribeContinuation(subscribeEmailViewModel, inputEmail, forceSend, notifyUser) }
        } else {
            val subscribeEmailViewModel = activity.viewModel
            subscribeEmailViewModel.launch { subscribeEmailViewModel.subscribeEmail(inputEmail, forceSend, notifyUser) }
        }
    }
}
