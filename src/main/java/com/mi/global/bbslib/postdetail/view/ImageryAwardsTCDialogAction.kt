/*
 * Performs one action for the terms dialog, chosen by type: 0 returns the host activity as a
 * CommonBaseActivity, or null when it is another kind; 1 opens the URL held in secondLazy; any
 * other type opens a fixed privacy page.
 */
package com.mi.global.bbslib.postdetail.view

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity

class ImageryAwardsTCDialogAction(private val dialog: ImageryAwardsTCDialog, private val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val activity = dialog.requireActivity() as? CommonBaseActivity
                return activity
            }

            1 -> {
                dialog.openInBrowser(dialog.secondLazy.value as String)
                return Unit
            }

            else -> {
                dialog.openInBrowser("https://privacy.example/all/languages/")
                return Unit
            }
        }
    }
}
