/*
 * Routes taps on parts of a comment to one of two outcomes, chosen by actionType. Both reply kinds
 * give the comment's id and author name to the host adapter through
 * CommentActionCallback.onTagSelected. Any other kind opens the user center route. In that case,
 * the stored user id is compared with the comment author's id to decide whether a userId extra is
 * added.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbs.homepage.HomepageHelpers
import com.tencent.mmkv.MMKV

class CommentClickListener(
    private val comment: CommentListModel.Data.CommentItem,
    private val host: CommentItemProvider2,
    private val actionType: Int
) : View.OnClickListener {
    /**
     * Named kinds for actionType; any other value, as taken in the else branch, means "open the
     * author's user center".
     */
    companion object {
        const val ACTION_REPLY: Int = 0
        const val ACTION_COMMENT_REPLY: Int = 1
    }

    override fun onClick(v: View?) {
        // ACTION_REPLY and ACTION_COMMENT_REPLY run identical code. host.adapter must implement
        // CommentActionCallback, or the cast throws ClassCastException.
        when (actionType) {
            ACTION_REPLY -> {
                val mCommentId = comment.comment_id
                val name = comment.comment_user_name
                (host.adapter as CommentActionCallback).onTagSelected(mCommentId, name)
            }

            ACTION_COMMENT_REPLY -> {
                val mCommentId = comment.comment_id
                val name = comment.comment_user_name
                (host.adapter as CommentActionCallback).onTagSelected(mCommentId, name)
            }

            else -> {
                val meId = MMKV.defaultMMKV().decodeString("key_user_id", "")
                val userId = comment.comment_user_id
                val activity = host.activity
                // The user's own comment opens the route without a userId extra. Anyone else's
                // comment passes the author's id as userId. Both pass the current page as
                // sourceLocation.
                if (meId == userId) {
                    activity.curPage.let {
                        HomepageHelpers.buildBooleanPostcard(
                            it,
                            "currentPage",
                            "/me/userCenter",
                            "isFirstPage", false)
                            .withString("sourceLocation", it).navigation()
                    }
                } else {
                    activity.curPage.let {
                        HomepageHelpers.buildBooleanPostcard(
                            it,
                            "currentPage",
                            "/me/userCenter",
                            "isFirstPage", false)
                            .withString("sourceLocation", it)
                            .withString("userId", userId).navigation()
                    }
                }
            }
        }
    }
}
