/*
 * Click listener for a comment row whose action depends on actionType. Types 0 and 1 open the
 * reply dialog on the hosting activity for that comment and its author. Type 2 opens the user
 * center route. Any other type saves the adapter's short content detail in the background and
 * opens the reply detail route with the comment attached. Routes are built by
 * HomepageHelpers.buildBooleanPostcard with the adapter's current page and isFirstPage false, and
 * that same page is sent as sourceLocation.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.mi.global.bbslib.commonbiz.utils.lifecycleScopeOf

class CommentActionListener(
    val item: CommentListModel.Data.CommentItem,
    val adapter: CommentListAdapter,
    val actionType: Int
) : View.OnClickListener {

    /**
     * Fixes actionType at 3, which lands in the final branch that opens the reply detail page.
     */
    constructor(adapter: CommentListAdapter, item: CommentListModel.Data.CommentItem) : this(
        item,
        adapter,
        3
    )

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val commentId = item.comment_id
                val userName = item.comment_user_name
                val context = adapter.context
                // Only these two activity types react. Any other context makes the click do
                // nothing.
                if (context is PostDetailActivity) {
                    context.showReplyPostDialog(commentId, userName)
                } else if (context is VideoCommentDetailActivity) {
                    context.showReplyPostDialog(commentId, userName)
                }
            }

            // Identical to branch 0.
            1 -> {
                val commentId = item.comment_id
                val userName = item.comment_user_name
                val context = adapter.context
                if (context is PostDetailActivity) {
                    context.showReplyPostDialog(commentId, userName)
                } else if (context is VideoCommentDetailActivity) {
                    context.showReplyPostDialog(commentId, userName)
                }
            }

            2 -> {
                // The logged-in user id comes from default MMKV under key_user_id, with an empty
                // string as the default.
                val currentUserId: String? = MMKV.defaultMMKV().decodeString("key_user_id", "")
                val userId: String? = item.comment_user_id
                val container = adapter.currentPage
                // userId goes into the route only when the comment author differs from the stored
                // id. When both are equal, even if both are null, the route opens without a
                // userId.
                if (currentUserId != userId) {
                    HomepageHelpers.buildBooleanPostcard(
                        container,
                        "currentPage",
                        "/me/userCenter",
                        "isFirstPage",
                        false
                    )
                        .withString("sourceLocation", container)
                        .withString("userId", userId)
                        .navigation()
                } else {
                    HomepageHelpers.buildBooleanPostcard(
                        container,
                        "currentPage",
                        "/me/userCenter",
                        "isFirstPage",
                        false
                    )
                        .withString("sourceLocation", container)
                        .navigation()
                }
            }

            else -> {
                // Cache the short content detail in the background before opening the reply page
                adapter.shortContentDetailModel?.let { detail ->
                    lifecycleScopeOf(adapter.context)
                        ?.let { scope ->
                            scope.launch(Dispatchers.IO) {
                                // This write runs on the IO dispatcher and the code below does not
                                // wait for it, so navigation can start before the save finishes.
                                // If shortContentDetailModel is null or no lifecycle scope is
                                // found, nothing is saved.
                                val mmkv = MMKV.defaultMMKV()
                                ImageSaveHelper.savePostDetail(mmkv, CommonBaseApplication.gson.toJson(detail))
                            }
                        }
                }
                val container = adapter.currentPage
                // Passes the adapter's selectedPosition as tidType, its content as shareUrl and
                // the whole comment as a parcelable, alongside the page extras.
                HomepageHelpers.buildBooleanPostcard(
                    container,
                    "currentPage",
                    "/post/replyDetail",
                    "isFirstPage",
                    false
                )
                    .withString("sourceLocation", container)
                    .withInt("tidType", adapter.selectedPosition)
                    .withString("shareUrl", adapter.content)
                    .withParcelable("commentItem", item)
                    .navigation()
            }
        }
    }
}
