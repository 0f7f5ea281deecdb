package com.mi.global.bbslib.postdetail.adapter

import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel

/**
 * Runs after the follow request of a feed row's author went through: the row shows the new follow
 * state (only the like and follow views rebind), and a new follow is reported.
 */
class FollowUserCallback(
    val isFollowed: Boolean,
    val owner: DiscoverListAdapter,
    val record: DiscoverListModel.Data.Record?,
    val userId: String,
    val holder: BaseViewHolder,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        record?.author?.follow_status = !isFollowed
        if (!isFollowed) {
            DiscoverListAdapter.trackFollowUser(record)
        }
        owner.notifyItemChanged(holder.bindingAdapterPosition, record)
    }
}
