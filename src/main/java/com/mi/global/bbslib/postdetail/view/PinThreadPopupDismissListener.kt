/*
 * When the popup it listens to closes, sets closeView's content description back to the open-popup
 * string, the counterpart of the close-dialog text set on showing.
 */
package com.mi.global.bbslib.postdetail.view

import android.widget.PopupWindow
import com.mi.global.bbslib.commonui.StringResourceIds
import app.binding.PinThreadBinding

class PinThreadPopupDismissListener(
    val binding: PinThreadBinding,
    val dialog: PinThreadDialog
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        binding.closeView.contentDescription =
            dialog.requireContext().getString(StringResourceIds.str_des_open_popup)
    }
}
