/*
 * Resolves one of ProcessDialog's views by kind, for lazy properties: 0 is the progress bar, 1 the
 * message, 2 the OK button, and any other value the cancel button.
 */
package com.mi.global.bbslib.commonui

import android.widget.ProgressBar

internal class ProcessDialogViews(
    private val dialog: ProcessDialog,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> dialog.findViewById<ProgressBar>(IdResources.alertProgressBar)
        1 -> dialog.findViewById<CommonTextView>(IdResources.alertContent)
        2 -> dialog.findViewById<CommonTextView>(IdResources.alertOk)
        else -> dialog.findViewById<CommonTextView>(IdResources.alertCancel)
    }
}
