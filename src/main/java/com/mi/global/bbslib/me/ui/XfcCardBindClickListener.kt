/*
 * Checks the card-bind form on the confirm click and starts the bind request, while the other
 * click types only dismiss the loading dialog.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.viewmodel.XfcCardBindCoroutine
import com.mi.global.bbslib.commonui.StringResourceIds

/** Click handling of [XfcCardBindActivity]; [type] selects the clicked view. */
class XfcCardBindClickListener(
    @JvmField val activity: XfcCardBindActivity,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val code = activity.binding.codeView.result.trim()
                // Both lengths are measured after trim, so a code padded with spaces can still
                // pass; either failure shows the same tip and sends nothing.
                if (code.length != 6) {
                    activity.toast(StringResourceIds.str_xfc_card_verify_form_tip)
                    return
                }
                val number = activity.binding.codeInput.text.toString().trim()
                if (number.length != 8) {
                    activity.toast(StringResourceIds.str_xfc_card_verify_form_tip)
                    return
                }
                // The loading dialog is shown before the request is launched.
                activity.showLoadingDialog()
                val viewModel = activity.viewModel
                viewModel.launchWithLoading { XfcCardBindCoroutine(viewModel, number, code).load() }
            }
            1 -> {
                activity.loadingDialog.dismiss()
            }
            else -> {
                activity.loadingDialog.dismiss()
            }
        }
    }
}
