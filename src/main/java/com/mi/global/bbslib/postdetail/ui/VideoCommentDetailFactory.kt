/*
 * Builds one object for the video comment detail activity, chosen by the mode fixed at
 * construction, and returns it as Any, so the caller must cast it. Modes 0 to 5 construct a
 * dialog, the comment list adapter, the view binding, a reply dialog, the comment menu popup or
 * the comments helper, each wired to this activity. Modes 6 and up perform an action instead,
 * opening the report page or reporting the comment, and return Unit.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.postdetail.adapter.CommentListAdapter
import com.mi.global.bbslib.postdetail.util.CommentsHelper
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog
import com.mi.global.bbslib.commonbiz.view.CommentMenuPopup
import commonbinding.BottomReplyBarBinding
import app.res3.LayoutIds
import app.res3.ViewIds
import app.binding.VideoCommentDetailBinding

class VideoCommentDetailFactory(
    private val activity: VideoCommentDetailActivity,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> return CommonDialog(
                activity,
                StyleResources.cuShareDialogStyle
            )

            // The adapter takes the activity's currentPage and sourceLocationPage as they are at
            // creation time.
            1 -> return CommentListAdapter(
                activity,
                null,
                true,
                activity.currentPage,
                activity.sourceLocationPage
            )

            2 -> {
                // Inflated with no parent and not attached, so the caller decides where the root
                // view goes.
                val view = activity.layoutInflater.inflate(LayoutIds.pd_activity_video_comment_detail, null, false)
                // Each required child is looked up in order; the id of the first missing one is reported
                var missingId = ViewIds.blankView
                val blankView: View? = ViewBindings.findChildViewById<View>(view, missingId)
                if (blankView != null) {
                    missingId = ViewIds.bottomReplyBar
                    val bottomReplyBar: View? = ViewBindings.findChildViewById<View>(view, missingId)
                    if (bottomReplyBar != null) {
                        val replyBarBinding = BottomReplyBarBinding.bind(bottomReplyBar)
                        missingId = ViewIds.commentCloseBtn
                        val commentCloseBtn = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                        if (commentCloseBtn != null) {
                            missingId = ViewIds.commentList
                            val commentList = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
                            if (commentList != null) {
                                missingId = ViewIds.commentTitleBg
                                val commentTitleBg: View? = ViewBindings.findChildViewById<View>(view, missingId)
                                if (commentTitleBg != null) {
                                    missingId = ViewIds.commentTitleText
                                    // The title text view is only checked for presence; it is not
                                    // passed to the binding constructor.
                                    if ((ViewBindings.findChildViewById<View>(view, missingId) as CommonTextView?) != null) {
                                        return VideoCommentDetailBinding(
                                            view as ConstraintLayout,
                                            blankView,
                                            replyBarBinding,
                                            commentCloseBtn,
                                            commentList,
                                            commentTitleBg
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returned null, and missingId then names the view that
                // was not found; for example, if the close button is found but the list is not,
                // commentList is reported.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            3 -> return ReplyPostDialog(activity)

            // Both menu callbacks only call guard methods on commentViewModel, and the reply
            // callback ignores its two arguments.
            4 -> return CommentMenuPopup(
                activity,
                { _, _ -> activity.commentViewModel.replyGuard() },
                { activity.commentViewModel.submitGuard() },
                null,
                null,
                activity.currentPage,
                activity.sourceLocationPage
            )

            5 -> return CommentsHelper(activity)

            // With no commentItem nothing is opened and Unit is still returned; otherwise the
            // report page receives the item's aid and comment_id.
            6 -> activity.commentViewModel.commentItem?.let {
                activity.buildPostcard("/post/newReport")
                    .withLong("aid", it.aid)
                    .withString("commentId", it.comment_id)
                    .navigation()
            }

            else -> activity.commentViewModel.commentItem?.let {
                // The report call is passed to mustLogin as a block, using the current item's
                // comment_id.
                activity.mustLogin { activity.commentViewModel.reportComment(it.comment_id) }
            }
        }
        // Only modes 6 and above reach this line, because modes 0 to 5 return earlier or throw.
        return Unit
    }

}
