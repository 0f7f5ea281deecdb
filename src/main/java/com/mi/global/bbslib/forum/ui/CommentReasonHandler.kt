package com.mi.global.bbslib.forum.ui

import com.mi.global.bbslib.commonbiz.model.ContentReasonData

/** XfcCommentPopFragment 中选择原因后的回调 */
class CommentReasonHandler(
    val isBlocked: Boolean,
    val fragment: XfcCommentPopFragment,
    val targetId: Long,
    val commentId: String,
    val isReported: Boolean,
) : (Boolean, ContentReasonData?) -> Unit {
    /**
     * The chosen reason u is passed on only to reportContent; only the flags decide the action.
     */
    override fun invoke(t: Boolean, u: ContentReasonData?) {
        // Blocking takes priority; if both flags are false, nothing happens.
        if (isBlocked) {
            fragment.commentViewModel.reportContent(targetId, commentId, u)
        } else if (isReported) {
            fragment.commentViewModel.reportComment(commentId)
        }
    }
}
