/*
 * A click listener for CommonAlertDialog buttons whose constructor argument order sets the kind.
 * Listener-first runs the listener and then dismisses the dialog. Dialog-first dismisses the
 * dialog and then runs the listener, if there is one.
 */
package com.mi.global.bbslib.commonui

import android.view.View

internal class DialogButtonClickListener private constructor(
    private val listener: View.OnClickListener?,
    private val dialog: CommonAlertDialog,
    private val kind: Int,
) : View.OnClickListener {

    constructor(listener: View.OnClickListener?, dialog: CommonAlertDialog) : this(listener, dialog, 0)

    constructor(dialog: CommonAlertDialog, listener: View.OnClickListener?) : this(listener, dialog, 1)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                listener!!.onClick(view)
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                listener?.onClick(view)
            }
        }
    }
}
