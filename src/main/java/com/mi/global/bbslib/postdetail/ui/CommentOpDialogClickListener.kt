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
                // commentType must hold a Number; a null value throws.
                val commentType = (opDialog.commentType as Number).toInt()
                // The action runs only for type 1; other types, or a missing comment, just close
                // the dialog.
                if (commentType != 1) {
                    opDialog.dismiss()
                } else {
                    opDialog.onCommentAction(commentBean)
                }
            }
        }
    }
}
