/*
 * Lazy initializer for the reply detail activity whose kind selects what it builds or runs. Kinds
 * 0 to 5 create the adapter, the reply dialog, the error handler, the comments helper, the comment
 * menu popup and a share-style dialog. Kinds 6 and 7 act on the view model's selected reply and
 * comment and return Unit, so callers use them for their effect. Any other kind inflates the reply
 * detail layout and binds its required children, or throws if one is missing.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.view.CommentMenuPopup
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.postdetail.adapter.ReplyDetailAdapter
import com.mi.global.bbslib.postdetail.util.CommentsHelper
import com.mi.global.bbslib.postdetail.util.PostDetailErrorHandler
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog
import databinding.PdActivityReplyDetailBinding
import app.res3.LayoutIds
import app.res3.ViewIds
import router.RouteNavigator
import app.ui.binding.ChatItemBinding

class ReplyDetailLazyInit(
    val activity: ReplyDetailActivity,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> ReplyDetailAdapter(this.activity)
            1 -> ReplyPostDialog(this.activity)
            // The error handler receives the current value of the activity's
            // renovationPublishViewModel when this kind is built.
            2 -> PostDetailErrorHandler(
                this.activity,
                this.activity.renovationPublishViewModel.value
            )
            3 -> CommentsHelper(this.activity)
            // The popup is built from four activity members plus two empty strings, passed exactly
            // as given.
            4 -> CommentMenuPopup(
                this.activity,
                this.activity.globalLayoutListener,
                this.activity.lazyHolderSix,
                this.activity.liveDataObserverOne,
                this.activity.lazyHolderSeven,
                "",
                ""
            )
            5 -> CommonDialog(this.activity, StyleResources.cuShareDialogStyle)
            6 -> {
                // The reply and the comment are checked independently; if both are set, two report
                // screens open, the reply's first.
                val reply = this.activity.postDetailViewModel.replyItem
                if (reply != null) {
                    val aid = reply.aid
                    val commentId = reply.comment_id
                    RouteNavigator.getInstance()
                    // Each report route carries the item's aid as a Long extra and its comment id
                    // as a String extra.
                    RouteNavigator.build("/post/newReport")
                        .withLong("aid", aid)
                        .withString("commentId", commentId)
                        .navigation()
                }

                val comment = this.activity.postDetailViewModel.commentItem
                if (comment != null) {
                    val aid = comment.aid
                    val commentId = comment.comment_id
                    RouteNavigator.getInstance()
                    RouteNavigator.build("/post/newReport")
                        .withLong("aid", aid)
                        .withString("commentId", commentId)
                        .navigation()
                }

                Unit
            }
            7 -> {
                // Same independent checks as kind 6: a set reply and a set comment each send their
                // own action with code 3 and their comment id through mustLogin.
                val reply = this.activity.postDetailViewModel.replyItem
                if (reply != null) {
                    reply.aid
                    val commentId = reply.comment_id
                    this.activity.mustLogin(
                        PostDetailActionRunnable(
                            3,
                            this.activity,
                            commentId
                        )
                    )
                }

                val comment = this.activity.postDetailViewModel.commentItem
                if (comment != null) {
                    comment.aid
                    val commentId = comment.comment_id
                    this.activity.mustLogin(
                        PostDetailActionRunnable(
                            3,
                            this.activity,
                            commentId
                        )
                    )
                }

                Unit
            }
            else -> {
                // Inflated without a parent, so the root's layout params are not resolved until
                // the view is attached.
                val view: View = this.activity.layoutInflater.inflate(LayoutIds.pd_activity_reply_detail, null, false)
                // viewId always holds the last id looked up, so on failure the exception names the
                // first missing view, checked in the order recycler view, bottom reply bar, title
                // bar.
                var viewId = ViewIds.recyclerView
                val recyclerView = ViewBindings.findChildViewById<View>(view, viewId) as RecyclerView?
                if (recyclerView != null) {
                    viewId = ViewIds.replyDetailBottomReplyBar
                    val bottomReplyBar: View? = ViewBindings.findChildViewById<View>(view, viewId)
                    if (bottomReplyBar != null) {
                        // The bottom bar view is wrapped in its own binding before the title bar
                        // is checked, so that binding is built even when the title bar later turns
                        // out to be missing.
                        val bottomReplyBinding = ChatItemBinding.bindReplyBottom(bottomReplyBar)
                        viewId = ViewIds.titleBar
                        val titleBar = ViewBindings.findChildViewById<View>(view, viewId) as CommonTitleBar?
                        if (titleBar != null) {
                            // The root is cast to ConstraintLayout, so a layout whose root is
                            // another type throws ClassCastException here.
                            return PdActivityReplyDetailBinding(view as ConstraintLayout, recyclerView, bottomReplyBinding, titleBar)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(viewId)
                // Any missing required child ends here, and the message includes the resource name
                // of the id that was not found.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
