/*
 * Supplies the lazily built dialogs of a PostDetailDialogHolder: index 0 creates a MachineVerifier
 * for the holder's activity, and every other index creates a new CommonDialog.
 */
package com.mi.global.bbslib.postdetail.util

import app.verify.MachineVerifier
import com.mi.global.bbslib.commonui.CommonDialog

class DialogHolderFactory(
    private val owner: PostDetailDialogHolder,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> MachineVerifier(owner.activity)
            1 -> CommonDialog(owner.activity)
            else -> CommonDialog(owner.activity)
        }
    }
}
