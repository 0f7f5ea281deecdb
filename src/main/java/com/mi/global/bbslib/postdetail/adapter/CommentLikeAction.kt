/*
 * Applies a finished like or unlike to a CommentListAdapter row: it flips support_status, moves
 * support_cnt by one and redraws the row. Type 0 also stamps the adapter's shortContentDetailModel
 * and tracks "comment-like" or "comment-cllike". Any other type, on a like only, reports task 7 to
 * the VideoCommentDetailActivity.
 */
package com.mi.global.bbslib.postdetail.adapter

import app.talvozo.TrackEvents
import models.PageConfig
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity
import com.mi.global.bbslib.commonbiz.ui.CommonActivityCallback

class CommentLikeAction(val actionType: Int, val holder: BaseViewHolder, val item: CommentListModel.Data.CommentItem, val owner: CommentListAdapter, val liked: Boolean) : () -> Unit {
    override fun invoke(): Unit {
        when (actionType) {
            0 -> {
                item.support_status = !liked
                // liked is the state before the tap: liked true with a count of 5 becomes false
                // with 4.
                item.support_cnt += if (liked) -1 else 1
                owner.notifyItemChanged(holder.layoutPosition)
                // Both model fields are set before tracking, so the event carries this comment and
                // its position.
                owner.shortContentDetailModel?.apply {
                    data?.comment_id = item.comment_id
                }
                owner.shortContentDetailModel?.apply {
                    data?.index = holder.bindingAdapterPosition
                }
                if (liked)
                    TrackEvents.trackShortContentAction(PageConfig(owner.currentPage, owner.sourceLocation), "comment-cllike", model = owner.shortContentDetailModel)
                else
                    TrackEvents.trackShortContentAction(PageConfig(owner.currentPage, owner.sourceLocation), "comment-like", model = owner.shortContentDetailModel)
            }
            else -> {
                item.support_status = !liked
                item.support_cnt += (if (liked) -1 else 1)
                owner.notifyItemChanged(holder.layoutPosition)
                if (!liked)
                    (owner.ctx as VideoCommentDetailActivity).taskFinish(7, { CommonActivityCallback(owner.ctx as VideoCommentDetailActivity, 18)(it) })
            }
        }
        return Unit
    }
}
