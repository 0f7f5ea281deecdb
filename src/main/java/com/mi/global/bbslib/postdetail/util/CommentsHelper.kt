/*
 * Turns the status code of a failed comment into feedback for the user: some codes show a toast,
 * others an alert dialog, and 600008 starts machine verification. The verifier and both dialogs
 * are built on first use through LazyDialogFactory and then kept for the helper's life. Each
 * dialog button gets a DialogButtonListener whose index picks its action. The callback passed to
 * showError reaches the caller only from the verification path.
 */
package com.mi.global.bbslib.postdetail.util

import android.text.SpannableStringBuilder
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import app.verify.MachineVerifier

class CommentsHelper(
    val activity: CommonBaseActivity
) {
    /**
     * The factory returns Any, so the index here (0) and the cast in the getter must agree, or the
     * first access fails with a ClassCastException.
     */
    val machineVerifierLazy = lazy(LazyDialogFactory(this, 0))
    val machineVerifier: MachineVerifier
        get() = machineVerifierLazy.value as MachineVerifier
    /**
     * Indices 1 and 2 both build a CommonDialog, but as two separate lazies they give two dialogs,
     * so the security alert and the common alert never share an instance.
     */
    val securityAlertDialogLazy = lazy(LazyDialogFactory(this, 1))
    val securityAlertDialog: CommonDialog
        get() = securityAlertDialogLazy.value as CommonDialog
    val commonDialogLazy = lazy(LazyDialogFactory(this, 2))
    val commonDialog: CommonDialog
        get() = commonDialogLazy.value as CommonDialog

    /** Shows a comment error (showError); [call] gets what the error's dialog hands back, e.g. a verification token. */
    fun handleErrorCode(status: Int?, exceptionMsg: String?, call: (Any) -> Unit) =
        showError(status, exceptionMsg) { if (it != null) call(it) }

    /**
     * status must be non-null, since the !! throws before any branch runs.
     */
    fun showError(status: Int?, exceptionMsg: String?, call: (Any?) -> Unit) {
        val errorMsg = exceptionMsg ?: ""
        val activity = activity
        when (status!!) {
            9000001 -> {
                val tost = activity.getString(StringResourceIds.str_only_members_can_comment)
                activity.toast(tost)
            }
            600007 -> {
                val tost = activity.getString(StringResourceIds.str_be_ban_toast)
                activity.toast(tost)
            }
            // Both buttons, listener indices 0 and 1, only dismiss the common dialog.
            600001 -> {
                val tost = activity.getString(StringResourceIds.verify_machine_failed_content)
                commonDialog.showAlert(
                    SpannableStringBuilder(tost),
                    activity.getString(StringResourceIds.alert_error_title),
                    false,
                    StringResourceIds.str_dialog_cancel,
                    StringResourceIds.str_dialog_ok,
                    DialogButtonListener(this@CommentsHelper, 0),
                    DialogButtonListener(this@CommentsHelper, 1)
                )
            }
            600005 -> {
                val tost = activity.getString(StringResourceIds.support_url_hint)
                activity.toast(tost)
            }
            600004 -> {
                val commentingStr = activity.getString(StringResourceIds.str_txt_commenting)
                // The daily-limit text takes the localized commenting word as its format argument,
                // and buttons 2 and 3 only dismiss.
                val tost = activity.getString(StringResourceIds.str_txt_limit_daily_times, commentingStr)
                commonDialog.showAlert(
                    SpannableStringBuilder(tost),
                    activity.getString(StringResourceIds.alert_error_title),
                    false,
                    StringResourceIds.str_dialog_cancel,
                    StringResourceIds.str_dialog_ok,
                    DialogButtonListener(this@CommentsHelper, 2),
                    DialogButtonListener(this@CommentsHelper, 3)
                )
            }
            600006 -> {
                val commentingStr = activity.getString(StringResourceIds.str_txt_commenting)
                val tost = activity.getString(StringResourceIds.security_alert_content, commentingStr)
                // Passes true where the other alerts pass false. Cancel (index 4) dismisses this
                // dialog, while OK (index 5) falls to the listener's else branch and opens the
                // account recovery link.
                securityAlertDialog.showAlert(
                    SpannableStringBuilder(tost),
                    activity.getString(StringResourceIds.security_alert_title),
                    true,
                    StringResourceIds.str_dialog_cancel,
                    StringResourceIds.security_alert_ok,
                    DialogButtonListener(this@CommentsHelper, 4),
                    DialogButtonListener(this@CommentsHelper, 5)
                )
            }
            600002 -> {
                val tost = activity.getString(StringResourceIds.str_txt_limit_request_times)
                activity.toast(tost)
            }
            600008 -> {
                // call is passed only on this path, with the passed verification's token (the
                // comment is sent again with it); no other status ever invokes it.
                machineVerifier.startVerify { call(machineVerifier.token) }
            }
            else -> {
                // Unlisted codes show the server message only when it has text: status 123 with a
                // message toasts that message, and with null or only spaces nothing is shown.
                if (errorMsg.isNotBlank()) {
                    activity.toast(errorMsg)
                }
            }
        }
    }
}
