package com.mi.global.bbslib.postdetail.ui

import android.view.View

/**
 * Index 0 only closes the dialog; any other index acts on the comment.
 */
class CommentOpDialogClickListener(
    val dialog: CommentOpDialog,
    val actionIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionIndex) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                val opDialog = dialog
                val commentBean = opDialog.comment
                if (commentBean == null) {
                    opDialog.dismiss()
                    return
                }
                // As the dialog's own OK: the action runs for any comment type, then the dialog
                // closes; a missing comment only closes it.
                opDialog.onCommentAction(commentBean)
                opDialog.dismiss()
            }
        }
    }
}
