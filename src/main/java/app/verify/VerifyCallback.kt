/*
 * Receives the SDK's outcome for one startVerify call and acts only while the owner's activity is
 * still active. Cancel shows a toast. Failure shows the owner's shared dialog as an alert with two
 * buttons that dismiss it. Success stores the token on the owner and then invokes the caller's
 * callback with true.
 */
package app.verify

import android.text.SpannableStringBuilder
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.xiaomi.verificationsdk.VerificationManager
import com.xiaomi.verificationsdk.internal.VerifyError
import com.xiaomi.verificationsdk.internal.VerifyResult

class VerifyCallback(owner: MachineVerifier, callback: (Boolean) -> Any?) :
    VerificationManager.VerifyResultCallback {

    private val owner: MachineVerifier
    private val callback: (Boolean) -> Any?

    override fun onVerifyCancel() {
        // A null result means the activity is gone or finishing, so no toast is shown.
        MachineVerifier.activeActivity(this.owner)?.toast(StringResourceIds.str_dialog_cancel)
    }

    override fun onVerifyFail(error: VerifyError?) {
        if (MachineVerifier.activeActivity(this.owner) != null) {
            val dialog = this.owner.dialogLazy.value as CommonDialog
            val message = this.owner.activity.getString(StringResourceIds.verify_machine_failed_content)
            val title = this.owner.activity.getString(StringResourceIds.alert_error_title)
            val cancelText = StringResourceIds.str_dialog_cancel
            val okText = StringResourceIds.alert_error_title
            val okListener = DismissClickListener(this.owner, 0)
            val cancelListener = DismissClickListener(this.owner, 1)

            dialog.showAlert(
                SpannableStringBuilder(message),
                title,
                false,
                cancelText,
                okText,
                okListener,
                cancelListener
            )
        }
    }

    override fun onVerifySucess(result: VerifyResult) {
        // A null token becomes an empty string, matching the owner's initial value.
        val token = result.token ?: ""
        // If the activity is gone, neither the token nor the callback is touched.
        if (MachineVerifier.activeActivity(this.owner) != null) {
            owner.token = token
            this.callback(true)
        }
    }

    init {
        this.owner = owner
        this.callback = callback
    }
}
