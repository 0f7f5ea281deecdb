package com.mi.global.bbslib.postdetail.util

import com.mi.global.bbslib.commonui.CommonDialog
import app.verify.MachineVerifier

// Creates the lazily built helpers of CommentsHelper: 0 is the machine verifier, the rest are dialogs
class LazyDialogFactory(
    val owner: CommentsHelper,
    val index: Int
) : () -> Any {
    /**
     * Index 0 builds the verifier; every other index, including unknown ones, builds a new
     * CommonDialog for the activity.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> MachineVerifier(owner.activity)
            1, 2 -> CommonDialog(owner.activity)
            else -> CommonDialog(owner.activity)
        }
    }
}
