/*
 * One callback serves XfcCommentPopFragment for three results, chosen by kind. Kind 0 shows or
 * hides the loading dialog from a Boolean. Any other kind reads a BasicModel. On code 0 it posts a
 * CommentOpData for the current comment to the post view model's replyLiveData, and on any other
 * code it shows the model's msg. The popup is dismissed in both cases.
 */
package com.mi.global.bbslib.forum.ui

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.CommentOpData
import com.mi.global.bbslib.commonbiz.ui.BaseDialogFragment

/** XfcCommentPopFragment 的回调：加载状态与评论操作结果 */
class CommentOpConsumer(
    val fragment: XfcCommentPopFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                if (o as Boolean) {
                    fragment.loadingDialog.show()
                } else {
                    fragment.loadingDialog.hide()
                }
            }
            1 -> {
                val model = o as BasicModel
                if (model.code == 0) {
                    // A missing comment or comment_id becomes an empty id, so a CommentOpData is
                    // still posted.
                    val commentId = fragment.comment?.comment_id ?: ""
                    fragment.postViewModel.replyLiveData.value =
                        CommentOpData(commentId, 2, true)
                } else {
                    fragment.showMessage(model.msg ?: "")
                }
                fragment.dismiss()
            }
            else -> {
                // Any kind other than 0 or 1 ends up here. It differs from kind 1 only in posting
                // 3 instead of 2 as the second CommentOpData value.
                val model = o as BasicModel
                if (model.code == 0) {
                    val commentId = fragment.comment?.comment_id ?: ""
                    fragment.postViewModel.replyLiveData.value =
                        CommentOpData(commentId, 3, true)
                } else {
                    fragment.showMessage(model.msg ?: "")
                }
                fragment.dismiss()
            }
        }
    }
}
