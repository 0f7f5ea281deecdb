/*
 * Routes clicks on the comment popup's buttons by type: 0 reports, 1 opens the delete-comment
 * dialog, 2 copies the comment text, 3 only closes, and other values hide the comment. Each branch
 * ends by dismissing the owner or its popupWindow.
 */
package com.mi.global.bbslib.commonbiz.view

import android.content.ClipData
import android.view.View
import com.mi.global.bbslib.commonbiz.extentions.showDeleteCommentDialog
import com.mi.global.bbslib.commonui.R

class PopupClickListener(private val owner: CommentMenuPopup, private val type: Int) :

    View.OnClickListener {

    override fun onClick(v: View) {

        when (type) {
            0 -> {
                owner.onReportClicked.invoke()
                owner.dismiss()
            }
            1 -> {
                // Ownership comes from comparing the current user id with the comment author's id.
                // It shapes both the dialog and its callback.
                val userIsOwner = owner.currentUserId == owner.commentUserId
                val activity = owner.context
                // The dialog is told whether the user may manage or delete. Its callback deletes
                // for the owner and otherwise passes the chosen reason to onEditClicked; the
                // trailing lambda also dismisses the popup.
                activity.showDeleteCommentDialog(activity.supportFragmentManager, owner.canManage  || owner.canDelete, userIsOwner, { isDeleteComment, reason ->
                    when{
                        userIsOwner->owner.onDelClicked(true,null)
                        else->{
                            owner.onEditClicked?.invoke(reason)
                        }
                    }
                }) { owner.dismiss() }
                // Dismissed at once, before the dialog reports back.
                owner.dismiss()
            }
            2->{
                // The comment text goes through CommonUtils.fromHtmlCompat before it is copied to the clipboard.
                val copy=com.mi.global.bbslib.commonbiz.utils.CommonUtils.fromHtmlCompat(owner.commentText).toString()
                val clipData: ClipData = ClipData.newPlainText("comment_copy",copy)
                owner.clipboardManager.setPrimaryClip(clipData)
                // This branch closes popupWindow directly instead of calling owner.dismiss().
                owner.popupWindow.dismiss()
                owner.context.toast(R.string.str_copy_successful)
            }
            3->owner.dismiss()
            else -> {
                owner.onHideClicked?.invoke()
                owner.dismiss()
            }
        }
    }
}
