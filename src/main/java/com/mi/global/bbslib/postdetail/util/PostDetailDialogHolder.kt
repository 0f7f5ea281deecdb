/*
 * Holds the dialogs for a post detail screen, each created on first access through
 * DialogHolderFactory with its own index: verifier is a MachineVerifier, while dismissDialog and
 * alertDialog are CommonDialogs.
 */
package com.mi.global.bbslib.postdetail.util

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.viewmodel.PublishPostViewModel
import com.mi.global.bbslib.commonui.CommonDialog

class PostDetailDialogHolder(
    val activity: CommonBaseActivity,
    private val viewModel: PublishPostViewModel
) {

    val verifier by lazy(DialogHolderFactory(this, 0))
    val dismissDialog by lazy(DialogHolderFactory(this, 1))
    private val alertDialogValue by lazy(DialogHolderFactory(this, 2))

    /**
     * Exposes the Any-typed lazy value as a CommonDialog so that the click listeners can call
     * dismiss on it.
     */
    val alertDialog: CommonDialog
        get() = alertDialogValue as CommonDialog

}
