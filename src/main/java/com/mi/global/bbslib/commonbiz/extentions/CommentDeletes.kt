package com.mi.global.bbslib.commonbiz.extentions

import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.postdetail.adapter.ReplyDetailAdapter
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity

/**
 * The reply screen's comment menu delete on the comment (or one of its replies) the menu was opened
 * on: the screen's comment view model sends the delete; its answer removes the reply's row, or
 * closes the screen when the comment itself went.
 */
fun ReplyDetailAdapter.delComment(holder: BaseViewHolder, item: Any) {
    val commentId = when (item) {
        is CommentListModel.Data.CommentItem -> item.comment_id
        is ReplyDetailModel.Data.CommentItem -> item.comment_id
        else -> return
    }
    (activity as? ReplyDetailActivity)?.run {
        showLoadingDialog()
        postDetailViewModel.deleteComment(commentId)
    }
}
