/*
 * Handles the two results of hiding a comment from its dialog. Type 0 gets a loading flag and
 * shows or hides the dialog's loading indicator. Any other type gets the server response,
 * publishes the hidden comment through the post view model on success, shows a toast for the
 * outcome and closes the dialog.
 */
package com.mi.global.bbslib.forum.ui

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.CommentOpData
import com.mi.global.bbslib.commonui.StringResourceIds

internal class CommentOpResultHandler(
    private val dialog: XfcCommentOpDialog,
    private val type: Int,
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                val loading = data as Boolean
                if(loading) {
                    dialog.loadingDialog.show()
                } else {
                    dialog.loadingDialog.hide()
                }
            }
            else -> {
                val resp = data as BasicModel
                if (resp.code == 0) {
                    val replyId = dialog.comment?.comment_id?:""
                    dialog.postViewModel.replyLiveData.value = CommentOpData(replyId, 1, true)
                    dialog.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    dialog.toast(StringResourceIds.str_content_hidden_failed)
                }
                // The dialog is dismissed after both success and failure.
                dialog.dismiss()
            }
        }
    }
}
