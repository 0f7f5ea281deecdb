package com.mi.global.bbslib.forum.ui

import com.mi.global.bbslib.commonbiz.model.ContentReasonData

/** XfcCommentPopFragment 中选择原因后的回调 */
class CommentReasonHandler(
    val isBlocked: Boolean,
    val f: XfcCommentPopFragment,
    val targetId: Long,
    val commentId: String,
    val isReported: Boolean,
) : (Boolean, ContentReasonData?) -> Unit {
    /**
     * The chosen reason in u is cast but not passed on; only the flags decide the action.
     */
    override fun invoke(t: Boolean, u: ContentReasonData?) {
        val data = u
        // Blocking takes priority; if both flags are false, nothing happens.
        if (isBlocked) {
            f.commentViewModel.reportContent(targetId, commentId, data)
        } else if (isReported) {
            f.commentViewModel.reportComment(commentId)
        }
    }
}
