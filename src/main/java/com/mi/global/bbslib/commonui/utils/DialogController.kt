/*
 * Keeps a ConfirmDialog reference, a main-looper Handler built only on first access, and a
 * Runnable that calls updateOkButton, so the ok-button reset can be posted to the main thread.
 */
package com.mi.global.bbslib.commonui.utils

import android.os.Handler
import android.os.Looper
import com.mi.global.bbslib.commonui.ConfirmDialog

class DialogController(val type: Int) {
    var dialogRef: ConfirmDialog? = null
    val lazyHandler = lazy {
        Handler(Looper.getMainLooper())
    }
    var currentIndex: Int = type
    val okRunnable = Runnable { updateOkButton() }
    var isShowing: Boolean = false
    var lastTime = 0L

    // Restores the ok button text and re-enables the confirm button.
    fun updateOkButton() {
        // While dialogRef is null the dialog is left alone, but isShowing is still cleared below.
        dialogRef?.let { box ->
            val tmpBox = box
            val dialog = tmpBox.dialog
            val text = tmpBox.text
            dialog.okButton().let { okView ->
                okView.text = text
            }
            tmpBox.updateConfirmButton(true)
        }
        isShowing = false
    }
}
