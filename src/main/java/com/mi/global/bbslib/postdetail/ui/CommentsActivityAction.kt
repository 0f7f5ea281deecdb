/*
 * One callable whose kind picks its job on the comments screen: kinds 0 to 2 build a reply dialog,
 * a comments helper or a share-styled dialog for the activity, kind 3 shows the report-success
 * toast, and any other kind opens the report page for the comment item held in the list view
 * model. Before navigating, that last branch stores a kind-3 instance as the view model's report
 * callback, so whatever later invokes the callback shows the toast.
 */
package com.mi.global.bbslib.postdetail.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.postdetail.util.CommentsHelper
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog

class CommentsActivityAction(private val activity: AbsCommentsActivity, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return ReplyPostDialog(activity)
            1 -> return CommentsHelper(activity)
            2 -> return CommonDialog(activity, StyleResources.cuShareDialogStyle)
            3 -> {
                // Called back once a report has been sent
                val message = activity.getString(StringResourceIds.str_report_success)
                activity.toast(message)
                return Unit
            }
            else -> {
                // Opens the report page for the selected comment
                val item: CommentListModel.Data.CommentItem? = activity.commentListViewModel.commentItem
                // With no selected comment item nothing is registered or opened, and the call
                // still returns Unit.
                if (item != null) {
                    val viewModel = activity.commentListViewModel
                    // The callback is set before navigation so it is already in place once the
                    // report page is open.
                    viewModel.reportCallback = CommentsActivityAction(activity, 3)
                    ARouter.getInstance().build("/post/newReport").withLong("aid", item.aid)
                        .withString("commentId", item.comment_id).navigation()
                }
                return Unit
            }
        }
    }
}
