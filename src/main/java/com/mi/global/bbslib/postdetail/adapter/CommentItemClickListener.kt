/*
 * Reacts to taps on a reply-detail comment by delegating to the hosting ReplyDetailActivity. A
 * thumbs-up tap builds a JSON body and hands it to thumbComment; its callback flips the comment's
 * local support state and tells the adapter. A menu tap opens the comment popup with callbacks for
 * deletion and for the report-success toast.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.extentions.delComment
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity
import okhttp3.RequestBody
import org.json.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody

// Type 0 toggles the thumbs-up of a comment, type 1 opens the comment menu
class CommentItemClickListener private constructor(
    val type: Int,
    val commentItem: CommentListModel.Data.CommentItem,
    val adapter: ReplyDetailAdapter,
    val holder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val commentId = commentItem.comment_id
                val aid = commentItem.aid
                val thumbsUp = commentItem.support_status
                // The current state is encoded as 1 or 0 and then XORed with 1. A supported
                // comment therefore sends 0, and an unsupported one sends 1.
                val operationAction = if (thumbsUp) 1 else 0
                val payload = JSONObject()
                        .put("aid", aid)
                        .put("comment_id", commentId)
                        .put("operation_action", (operationAction xor 1)).toString().toRequestBody(MediaTypes.jsonMediaType)
                (this.adapter.activity as ReplyDetailActivity).thumbComment(
                    payload,
                    commentItem.comment_user_name,
                    commentItem.support_cnt,
                ) {
                    // Runs inside the callback given to thumbComment. thumbsUp still holds the
                    // state from before the tap, so a supported comment with support_cnt 5 becomes
                    // unsupported with 4.
                    commentItem.support_status = !thumbsUp
                    commentItem.support_cnt += if (thumbsUp) -1 else 1
                    // Receives the state from before the tap, not the one just stored.
                    adapter.onSupported(holder, commentId, thumbsUp, 0)
                }
            }
            else -> {
                // The adapter's activity must be a ReplyDetailActivity, or the cast throws.
                val activity = adapter.activity as ReplyDetailActivity
                activity.showCommentMenuPop(
                    view!!, null,
                    commentItem,
                    { adapter.delComment(holder, commentItem) },
                    { adapter.activity.toast(adapter.activity.getString(StringResourceIds.str_report_success)) }
                )
            }
        }
    }

    /**
     * Both secondary constructors take the same three types. Only the order of the first two
     * arguments chooses the mode, and this order selects the thumbs-up type 0.
     */
    constructor(
        commentItem: CommentListModel.Data.CommentItem,
        adapter: ReplyDetailAdapter,
        holder: BaseViewHolder
    ) : this(0, commentItem, adapter, holder)

    /**
     * Putting the adapter first selects the menu type 1.
     */
    constructor(
        adapter: ReplyDetailAdapter,
        commentItem: CommentListModel.Data.CommentItem,
        holder: BaseViewHolder
    ) : this(1, commentItem, adapter, holder)
}
