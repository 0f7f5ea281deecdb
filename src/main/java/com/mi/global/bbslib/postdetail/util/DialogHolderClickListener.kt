/*
 * Handles button clicks on the dialogs of a PostDetailDialogHolder, with the action fixed by the
 * index passed in. Indexes 0 to 3 each dismiss the holder's alert dialog, index 4 dismisses its
 * dismissDialog, and any other index opens the account recovery URL on the holder's activity.
 */
package com.mi.global.bbslib.postdetail.util

import android.view.View
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonui.CommonDialog

class DialogHolderClickListener constructor(
    private val owner: PostDetailDialogHolder,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                owner.alertDialog.dismiss()

            }

            1 -> {
                owner.alertDialog.dismiss()

            }

            2 -> {
                owner.alertDialog.dismiss()

            }

            3 -> {
                owner.alertDialog.dismiss()

            }

            // dismissDialog comes from a lazy factory typed Any, so it has to be cast before
            // dismiss can be called.
            4 -> {
                (owner.dismissDialog as CommonDialog).dismiss()
            }

            else -> {
                LinkManager.openLink(
                    owner.activity,
                    CommonBaseApplication.ACCOUNT_RECOVERY_URL,
                    owner.activity.curPage,
                    false
                )
            }
        }
    }
}
