/*
 * Runs one comment operation in a dialog. onCommentAction sends the item's comment id to a
 * CommentPostViewModel scoped to this dialog, and initData routes that model's loading state and
 * operation result to CommentOpResultHandler by index. The post view model is shared with the host
 * activity.
 */
package com.mi.global.bbslib.forum.ui

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.viewmodel.CommentPostViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PostDetailViewModel

class XfcCommentOpDialog : Hilt_XfcCommentOpDialog() {

    val commentViewModel by viewModels<CommentPostViewModel>()
    val postViewModel by activityViewModels<PostDetailViewModel>()

    override fun initData() {
        commentViewModel.loading.observe(viewLifecycleOwner, Observer(CommentOpResultHandler(this, 0)))
        commentViewModel.commentOpLiveData.observe(viewLifecycleOwner, Observer(CommentOpResultHandler(this, 1)))
    }

    override fun onCommentAction(item: CommentListModel.Data.CommentItem) {
        commentViewModel.requestCommentOp(item.comment_id)
    }

}
