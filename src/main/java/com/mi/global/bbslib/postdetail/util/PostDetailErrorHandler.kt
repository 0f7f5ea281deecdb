/*
 * Turns an error code from a renovation post submission into user feedback on the given activity.
 * showErrorDialog maps known codes to a toast, an alert in the shared alertDialog, the security
 * alert in securityDialog, or a machine verification. A passed verification resubmits the view
 * model's form parameters, and a failed one shows the security alert. The dialogs and verifier are
 * created lazily by ErrorHandlerFactory, so a code that never needs one never builds it. Their
 * buttons are wired to ErrorDialogClickListener with indexes that select each button's action.
 */
package com.mi.global.bbslib.postdetail.util

import android.text.SpannableStringBuilder
import app.verify.MachineVerifier
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationPublishViewModel
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds

class PostDetailErrorHandler(
    val activity: CommonBaseActivity,
    private val viewModel: RenovationPublishViewModel
) {

    private val verifier by lazy(ErrorHandlerFactory(this, 0))
    val securityDialog by lazy(ErrorHandlerFactory(this, 1))
    private val alertDialogValue by lazy(ErrorHandlerFactory(this, 2))

    val alertDialog: CommonDialog
        get() = alertDialogValue as CommonDialog

    fun showErrorDialog(code: Int?, message: String?, showSecurity: Boolean) {
        // A null code becomes -1, which matches no case and so ends in the message toast branch.
        val ec = code ?: -1
        val msg = message ?: ""
        when (ec) {
            // Both buttons of this alert, indexes 0 and 1, only dismiss it.
            600001 -> {
                // show tips
                alertDialog.showAlert(
                    SpannableStringBuilder(activity.getString(StringResourceIds.verify_machine_failed_content)),
                    activity.getString(StringResourceIds.alert_error_title),
                    false,
                    StringResourceIds.str_dialog_cancel,
                    StringResourceIds.str_dialog_ok,
                    ErrorDialogClickListener(this, 0),
                    ErrorDialogClickListener(this, 1)
                )
            }

            600002 -> {
                activity.toast(activity.getString(StringResourceIds.str_txt_limit_request_times))
            }

            // The daily limit text is formatted with the post label, and indexes 2 and 3 again
            // only dismiss the alert.
            600003 -> {

                // show tips
                alertDialog.showAlert(
                    SpannableStringBuilder(
                        activity.getString(
                            StringResourceIds.str_txt_limit_daily_times,
                            activity.getString(StringResourceIds.str_txt_post)
                        )
                    ),
                    activity.getString(StringResourceIds.alert_error_title),
                    false,
                    StringResourceIds.str_dialog_cancel,
                    StringResourceIds.str_dialog_ok,
                    ErrorDialogClickListener(this, 2),
                    ErrorDialogClickListener(this, 3)
                )
            }

            600005 -> {
                activity.toast(activity.getString(StringResourceIds.support_url_hint))
            }

            // Cancel (index 4) dismisses this dialog, while ok (index 5) opens the account
            // recovery URL.
            600006 -> {

                (securityDialog as CommonDialog).showAlert(
                    SpannableStringBuilder(
                        activity.getString(
                            StringResourceIds.security_alert_content,
                            activity.getString(StringResourceIds.str_txt_posting)
                        )
                    ),
                    activity.getString(StringResourceIds.security_alert_title),
                    true,
                    StringResourceIds.str_dialog_cancel,
                    StringResourceIds.security_alert_ok,
                    ErrorDialogClickListener(this, 4),
                    ErrorDialogClickListener(this, 5)
                )
            }

            600007 -> {
                activity.toast(activity.getString(StringResourceIds.str_be_ban_toast))
            }

            // A passed check resubmits the stored form parameters. A failed one re-enters this
            // method with 600006, so the user sees the security alert.
            600008 -> {
                (verifier as MachineVerifier).startVerify {
                    if (it) {
                        viewModel.submitRenovationJson(viewModel.formParams)
                    } else {
                        showErrorDialog(
                            600006,
                            "",
                            showSecurity
                        )
                    }
                }
            }

            else -> {
                // A null or blank message shows nothing; for example, a null code with a null
                // message ends here with no feedback.
                if (msg.isNotBlank()) {
                    activity.toast(msg)
                }
            }
        }


    }

}
