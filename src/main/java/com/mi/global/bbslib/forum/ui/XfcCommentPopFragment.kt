/*
 * Offers hide or delete and report actions for one comment. Hiding opens the shared delete dialog
 * with the item's permissions and whether the signed-in user wrote it, while reporting opens
 * XfcCommentOpDialog with the item. Loading, report and delete results from a CommentPostViewModel
 * scoped to this fragment go to CommentOpConsumer by index.
 */
package com.mi.global.bbslib.forum.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.mi.global.bbslib.commonbiz.extentions.showDeleteCommentDialog
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.viewmodel.CommentPostViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PostDetailViewModel
import com.tencent.mmkv.MMKV

class XfcCommentPopFragment : Hilt_XfcCommentPopFragment() {

    val commentViewModel by viewModels<CommentPostViewModel>()
    val postViewModel by activityViewModels<PostDetailViewModel>()

    override fun initData() {
        commentViewModel.loading.observe(viewLifecycleOwner, Observer(CommentOpConsumer(this, 0)))
        commentViewModel.reportResultData.observe(viewLifecycleOwner, Observer(CommentOpConsumer(this, 1)))
        commentViewModel.deleteResultData.observe(viewLifecycleOwner, Observer(CommentOpConsumer(this, 2)))
    }

    override fun onHideComment(item: CommentListModel.Data.CommentItem) {
        val aid = item.aid
        val commentId = item.comment_id
        val canDelete = item.permission.can_delete
        val canManage = item.permission.can_manage
        // isSelf compares the stored user id with the comment's author. The dialog gets one
        // combined flag for delete or manage rights, and CommentReasonHandler receives both raw
        // flags.
        val isSelf = MMKV.defaultMMKV().decodeString("key_user_id", "") == item.comment_user_id
        // If the host is not a CommonBaseActivity, the method returns and no dialog opens.
        val activity = requireActivity() as? CommonBaseActivity ?: return
        showDeleteCommentDialog(
            activity,
            requireActivity().supportFragmentManager,
            canDelete || canManage,
            isSelf,
            CommentReasonHandler(canDelete, this, aid, commentId, canManage),
            { dismiss() }
        )
    }

    override fun onReportComment(item: CommentListModel.Data.CommentItem) {
        // The report dialog is shown on the activity's fragment manager, with op_type 1 and the
        // parcelled item in its arguments.
        val dialog = XfcCommentOpDialog()
        val fm = requireActivity().supportFragmentManager
        dialog.arguments = Bundle().apply {
            putInt("op_type", 1)
            putParcelable("comment_item", item)
        }
        dialog.show(fm, "XfcCommentOpDialog")
    }

}
