/*
 * Handles a tap on a comment item by either forwarding the comment to the adapter's callback or
 * routing to the user center page. The choice is fixed at construction by actionType. The user
 * center route is built through HomepageHelpers with the current page as both currentPage and
 * sourceLocation, and with isFirstPage set to false.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.tencent.mmkv.MMKV

/**
 * Click handler for a comment item: [actionType] 1 opens the commenter's user center,
 * any other value hands the comment id and user name to the adapter callback.
 */
class CommentClickListener3(
    private val commentItem: CommentListModel.Data.CommentItem,
    private val host: CommentItemProvider,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val commentId: String = commentItem.comment_id
                val userName: String = commentItem.comment_user_name
                // The cast throws ClassCastException when the host's adapter does not implement
                // CommentActionCallback. Type 0 and every value other than 1 take this same path.
                val callback: CommentActionCallback = host.adapter as CommentActionCallback
                callback.onTagSelected(commentId, userName)
            }
            1 -> {
                // Compares the user id stored in the default MMKV under key_user_id with the
                // commenter's id, to tell whether the commenter is the signed-in user.
                val isSameUser: Boolean =
                    MMKV.defaultMMKV().decodeString("key_user_id", "") == commentItem.comment_user_id
                val activity: CommonBaseActivity = host.activity
                if (!isSameUser) {
                    val curPage = activity.getCurPage()
                    val postcard: Postcard = HomepageHelpers.buildBooleanPostcard(
                        curPage,
                        "currentPage",
                        "/me/userCenter",
                        "isFirstPage",
                        false
                    )
                        .withString("sourceLocation", curPage)
                    // For another user's comment, that user's id is passed so the user center
                    // opens on their profile.
                    postcard.withString("userId", commentItem.comment_user_id).navigation()
                } else {
                    val curPage = activity.getCurPage()
                    val postcard: Postcard = HomepageHelpers.buildBooleanPostcard(
                        curPage,
                        "currentPage",
                        "/me/userCenter",
                        "isFirstPage",
                        false
                    )
                        .withString("sourceLocation", curPage)
                    // For the signed-in user's own comment, the route is followed without a userId
                    // extra.
                    postcard.navigation()
                }
            }
            else -> {
                val commentId: String = commentItem.comment_id
                val userName: String = commentItem.comment_user_name
                val callback: CommentActionCallback = host.adapter as CommentActionCallback
                callback.onTagSelected(commentId, userName)
            }
        }
    }

}
