/*
 * Base confirmation dialog for one action on one comment. onCreate reads the comment from the
 * arguments, and initView sizes the dialog and wires Cancel and OK. OK calls the subclass's
 * onCommentAction and then dismisses. When the op type is 1, the title is shown and both texts use
 * the hide wording with "comment" filled in; otherwise the layout's own texts stay. The comment
 * reference is dropped in onDestroyView.
 */
package com.mi.global.bbslib.postdetail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mi.global.bbslib.commonbiz.extentions.getCommentItem
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.ui.BaseDialogFragment
import com.mi.global.bbslib.commonui.StringResourceIds
import detailbinding.CommentAlertDialogBinding

abstract class CommentOpDialog :
    BaseDialogFragment<CommentAlertDialogBinding>() {

    var comment: CommentListModel.Data.CommentItem? = null
    val commentType by lazy {
        // Missing arguments or a missing key give 0, which keeps the layout's default title and
        // content.
        arguments?.getInt("op_type") ?: 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        comment = arguments?.getCommentItem()
    }

    override fun initView() {
        // The dialog spans the full width and is only as tall as its content.
        dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT
        dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        if (commentType == 1) {
            val alertTitle = getString(StringResourceIds.str_hide_title, getString(StringResourceIds.str_txt_comment))
            val alertContent = getString(StringResourceIds.str_hide_content, getString(StringResourceIds.str_txt_comment))

            binding.alertTitle.apply {
                visibility = View.VISIBLE
                text = alertTitle
            }
            binding.alertContent.text = alertContent
        }

        binding.apply {

            alertCancel
            .setOnClickListener { dismissAllowingStateLoss() }
            alertOk
            .setOnClickListener {
                // With no comment (no arguments, or the view already destroyed), the action is
                // skipped but the dialog still closes.
                comment?.apply { onCommentAction(this) }
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        comment = null
    }

    abstract fun onCommentAction(comment: CommentListModel.Data.CommentItem)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommentAlertDialogBinding {
        return CommentAlertDialogBinding.inflate(inflater, container, false)
    }
}
