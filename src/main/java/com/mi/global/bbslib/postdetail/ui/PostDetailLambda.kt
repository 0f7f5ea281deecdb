/*
 * Packs many PostDetailActivity factories and actions into one Function0, chosen by caseIndex.
 * Some cases return objects built from the activity, such as its binding, adapter, dialogs, popup
 * and helpers, while others perform an action and return Unit. Callers must cast the Any result to
 * what their case yields.
 */
package com.mi.global.bbslib.postdetail.ui

import android.os.Bundle
import com.mi.global.bbslib.commonbiz.view.CommentMenuPopup
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.ArrayRes
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.postdetail.adapter.PostDetailAdapter
import com.mi.global.bbslib.postdetail.util.CommentsHelper
import com.mi.global.bbslib.postdetail.util.PostDetailErrorHandler
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog
import app.binding.PostDetailActivityBinding
import java.lang.ref.WeakReference

class PostDetailLambda(
    val activity: PostDetailActivity,
    val caseIndex: Int
) : Function0<Any> {

    override fun invoke(): Any =
        when (caseIndex) {
            0 -> PostDetailActivityBinding.inflate(activity.layoutInflater)
            1 -> activity.defaultViewModelProviderFactory
            2 -> {
                // Without a selected comment nothing happens. Otherwise the report page opens with
                // the comment's aid and id.
                activity.commentViewModel.commentItem?.let {
                    val bundle = Bundle()
                    bundle.putLong("aid", it.aid)
                    bundle.putString("comment_id", it.comment_id)
                    activity.buildPostcard("/post/newReport")
                        .withLong("aid", it.aid)
                        .withString("commentId", it.comment_id)
                        .navigation()
                }
                Unit
            }
            3 -> {
                activity.commentViewModel.commentItem?.let {
                    // Deletion requires login and passes along whether the user may manage the
                    // comment.
                    activity.mustLogin { activity.onCommentDelete(it, it.permission.can_manage) }
                }
                Unit
            }
            4 -> activity.resources.getStringArray(ArrayRes.stampItems)
            // The timer length is in milliseconds; for example, timerSeconds 5 gives 5000L. The
            // activity is held through a WeakReference.
            5 -> ActivityFinishTimer(
                WeakReference(activity),
                activity.timerSeconds * 1000L
            )
            6 -> {
                // Refresh runs only when aid is not -1. Cursors and paging flags return to the
                // first page, and load-more is re-armed before loadPostDetail reloads the post.
                if (activity.aid != -1L) {
                    activity.getViewModel().apply {
                        commentId = ""
                        sourceFirstId = ""
                        commentCursor = ""
                        replyCursor = ""
                        isFirstPage = true
                        isLoadEnd = false
                        activity.getPostAdapter().loadMoreModule.loadMoreComplete()
                        activity.getPostAdapter().loadMoreModule.isEnableLoadMore = true
                        loadPostDetail(activity.aid, true)
                    }
                }
                Unit
            }
            // The adapter and the popup both receive the current and source page values.
            7 -> PostDetailAdapter(
                activity,
                activity.getCurrentPage(),
                activity.getSourceLocationPage()
            )
            8 -> ReplyPostDialog(activity)
            9 -> ShareDialog2(activity)
            // The popup's delete, report, edit and hide handlers come from the activity.
            10 -> CommentMenuPopup(
                activity,
                activity.onCommentMenuDelete,
                activity.onCommentMenuReport,
                activity.onCommentMenuEdit,
                activity.onCommentMenuHide,
                activity.getCurrentPage(),
                activity.getSourceLocationPage()
            )
            11 ->
                PostDetailErrorHandler(
                    activity,
                    activity.renovationPublishViewModel
                )
            12 -> CommentsHelper(activity)
            13 -> CommonDialog(activity, StyleResources.cuShareDialogStyle)
            else -> {
                // The more menu's Hide, confirmed: the post is hidden for the viewer (onPostHidden has the answer).
                activity.commonViewModel.hideThread(activity.aid, UserCache.getCsrfToken())
                Unit
            }
        }
}
