package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider

/**
 * Run by the post detail screen when its author was followed or unfollowed there: the feed row
 * the post was opened from shows the author's new follow state. Kind 17 is a row of a
 * DiscoverListAdapter, kind 18 a row of the post detail's own feed (PostDetailItemProvider).
 */
class FollowStatusCallback(
    private val record: DiscoverListModel.Data.Record?,
    private val owner: Any,
    private val position: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val author = record?.author ?: return
        author.follow_status = !author.follow_status
        if (kind == 17) {
            (owner as DiscoverListAdapter).notifyItemChanged(position, record)
        } else {
            (owner as PostDetailItemProvider).adapter.notifyItemChanged(position, record)
        }
    }
}
