/*
 * Click handler that asks the server to like or unlike a comment. It builds a JSON body from the
 * comment's aid, comment_id and the opposite of its current like state. It then hands the body to
 * the host activity's thumbComment together with a CommentLikeAction, which carries the same
 * holder, item, adapter and prior state. Type 0 expects a PostDetailActivity and every other type
 * a VideoCommentDetailActivity; the cast throws if the context is another kind.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class CommentThumbListener(
    val actionType: Int,
    val holder: BaseViewHolder,
    val item: CommentListModel.Data.CommentItem,
    val adapter: CommentListAdapter,
    val wasSupported: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                // The like is reported before the request is sent, and only when liking.
                if (!wasSupported) {
                    adapter.reportLike(item, holder.bindingAdapterPosition)
                }
                val commentId = item.comment_id
                val aid = item.aid
                // Worked example: an already liked comment sends 0 to remove the like, and an
                // unliked one sends 1.
                val likeStatus = if (item.support_status) 0 else 1
                var requestBody = JSONObject()
                    .put("aid", aid)
                    .put("comment_id", commentId)
                    .put("operation_action", likeStatus)
                    .toString()
                // Sent as JSON. The CommentLikeAction is built with type 0 to match this activity.
                val body = requestBody.toRequestBody(MediaTypes.jsonMediaType)
                (adapter.context as PostDetailActivity).thumbComment(
                    body,
                    CommentLikeAction(0, holder, item, adapter, wasSupported)
                )
            }

            else -> {
                // Same flow as branch 0, for the video comment screen. The follow-up action is
                // built with type 1.
                if (!wasSupported) {
                    adapter.reportLike(item, holder.bindingAdapterPosition)
                }
                val commentId = item.comment_id
                val aid = item.aid
                val likeStatus = if (item.support_status) 0 else 1
                var requestBody = JSONObject()
                    .put("aid", aid)
                    .put("comment_id", commentId)
                    .put("operation_action", likeStatus)
                    .toString()
                val body = requestBody.toRequestBody(MediaTypes.jsonMediaType)
                (adapter.context as VideoCommentDetailActivity).thumbComment(
                    body,
                    CommentLikeAction(1, holder, item, adapter, wasSupported)
                )
            }
        }
    }
}
