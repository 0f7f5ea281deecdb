/*
 * When the edit dialog is dismissed, clears firstView's text, hides fifthView and hides the
 * keyboard through the window's root view.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.DialogInterface
import android.view.View
import android.view.Window
import android.widget.TextView
import app.ui.binding.SquareBinding
import com.mi.global.bbslib.commonbiz.utils.CommonUtils

class PinThreadDismissListener(val dialog: EditThreadDialog, val window: Window?) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // The qualified this is needed because the onDismiss parameter, also named dialog, shadows
        // the property.
        this@PinThreadDismissListener.dialog.binding.run {
            (firstView as TextView).setText("")
            fifthView.visibility = View.GONE
            CommonUtils.hideKeyboard(window?.decorView?.rootView)
        }
    }
}
