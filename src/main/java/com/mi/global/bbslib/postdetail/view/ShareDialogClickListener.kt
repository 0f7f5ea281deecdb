/*
 * On click, runs one of several share dialog actions, picked by the action code fixed at
 * construction.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.View

class ShareDialogClickListener
/**
 * 构造：(ShareDialog, Int)
 * 根据 action 执行 ShareDialog 中对应的点击操作
 */
constructor(
    private val shareDialog: ShareDialog,
    private val action: Int
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        // Codes 0 and 1 both dismiss, code 2 calls the login callback, and any other code passes
        // startTime to the hide callback. A null callback is skipped.
        when (action) {
            0 -> shareDialog.dismiss()
            1 -> {
                shareDialog.dismiss()
            }
            2 -> {
                shareDialog.onLoginCallback?.invoke()
            }
            else -> {
                shareDialog.onHideClick?.invoke(shareDialog.startTime)
            }
        }
    }
}
