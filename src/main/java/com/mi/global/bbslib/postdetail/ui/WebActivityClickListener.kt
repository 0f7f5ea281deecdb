/*
 * Handles the web screen's buttons, and actionIndex picks the action. Index 0 is the back button;
 * any other index cancels the pending file chooser. Back finishes the activity when finishOnBack
 * is set. For two special link kinds it first asks the page, through a JavaScript query, whether a
 * dialog is showing, and hands the answer to WebActivityAction handlers. For any other link it
 * goes back through the activity.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.utils.LinkMatchUtil
import com.mi.global.bbslib.postdetail.view.CallbackInvoker
import com.mi.global.bbslib.postdetail.view.CloseDialogHandler

class WebActivityClickListener(
    val activity: WebActivity,
    val actionIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val act = activity
        when (actionIndex) {
            0 -> {
                if (act.finishOnBack) {
                    act.finish()
                } else if (LinkMatchUtil.isImageryAwardsLink(act.url)) {
                    // Ask the page whether it shows a dialog before going back
                    val webView = act.getBinding().webView
                    val dialogAction = WebActivityAction(act, 9)
                    val closeAction = WebActivityAction(act, 10)
                    webView.evaluateJs(
                        "window.isDialogShow",
                        CallbackInvoker(0, dialogAction),
                        CloseDialogHandler(webView, closeAction, dialogAction, 0)
                    )
                } else if (LinkMatchUtil.isEventLink(act.url)) {
                    // Event links query a different page flag and use WebActivityAction indexes 0
                    // and 1, instead of the 9 and 10 used for the awards link.
                    val webView = act.getBinding().webView
                    val dialogAction = WebActivityAction(act, 0)
                    val closeAction = WebActivityAction(act, 1)
                    webView.evaluateJs(
                        "window.isEventPreviewDialog",
                        CallbackInvoker(1, dialogAction),
                        CloseDialogHandler(webView, closeAction, dialogAction, 1)
                    )
                } else {
                    act.goBack()
                }
            }
            1 -> {
                // Index 1 and every higher index cancel the file chooser the same way.
                act.cancelFileChooser()
            }
            else -> {
                act.cancelFileChooser()
            }
        }
    }
}
