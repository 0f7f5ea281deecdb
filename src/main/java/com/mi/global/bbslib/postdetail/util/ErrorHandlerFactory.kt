/*
 * Supplies the lazily built dialogs of a PostDetailErrorHandler: index 0 creates a MachineVerifier
 * for the handler's activity, and every other index creates a new CommonDialog.
 */
package com.mi.global.bbslib.postdetail.util

import app.verify.MachineVerifier
import com.mi.global.bbslib.commonui.CommonDialog

class ErrorHandlerFactory(
    private val owner: PostDetailErrorHandler,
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
