/*
 * Applies a finished like or unlike to a comment in the post detail list. It flips support_status,
 * moves support_cnt by one and refreshes the row at the stored position. It also copies the
 * comment's id and index onto the shared short content model before reporting the like or unlike.
 * Only a new like also calls taskFinish with code 7.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.ui.CommonActivityCallback
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import models.PageConfig
import app.talvozo.TrackEvents

class CommentSupportTask(
    val item: CommentListModel.Data.CommentItem,
    val wasSupported: Boolean,
    val adapter: PostDetailAdapter,
    val position: Int
) : () -> Unit {
    override fun invoke() {
        item.support_status = !wasSupported
        item.support_cnt += if (wasSupported) -1 else 1
        adapter.notifyItemChanged(position)
        adapter.shortContentDetailModel?.data?.comment_id = item.comment_id
        adapter.shortContentDetailModel?.data?.index = item.index
        val sourceLocation = adapter.sourceLocation
        val currentPage = adapter.currentPage
        if (!wasSupported) {
            TrackEvents.trackShortContentAction(
                PageConfig(currentPage, sourceLocation),
                "comment-like",
                adapter.shortContentDetailModel
            )
            // The lambda builds a CommonActivityCallback with the adapter's activity and 18 and
            // passes the result straight to it. The return keeps the unlike event from firing.
            adapter.activity.taskFinish(7, { CommonActivityCallback(adapter.activity, 18)(it) })
            return
        }
        TrackEvents.trackShortContentAction(
            PageConfig(currentPage, sourceLocation),
            "comment-cllike",
            adapter.shortContentDetailModel
        )
    }
}
