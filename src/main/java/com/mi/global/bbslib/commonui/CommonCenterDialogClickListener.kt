/*
 * Routes a click by kind: 0 dismisses the dialog, allowing state loss, 1 passes the view to
 * contentModel, and any other value passes it to contentView; a null property does nothing.
 */
package com.mi.global.bbslib.commonui

import android.view.View

internal class CommonCenterDialogClickListener(
    private val dialog: CommonCenterDialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.dismissAllowingStateLoss()
            1 -> dialog.contentModel?.invoke(view)
            else -> dialog.contentView?.invoke(view)
        }
    }
}
