package com.mi.global.bbslib.commonbiz.extentions

import com.idanatz.oneadapter.internal.holders.Metadata
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity
import kotlin.jvm.internal.Ref

/**
 * Result of a follow/unfollow started from a post header of the proposal page: on code 0 the
 * shared follow state flips, the post's author takes it, and the row is drawn again.
 */
class FollowStateCallback(
    private val item: DiscoverListModel.Data.Record,
    private val isFollowed: Ref.ObjectRef<Boolean?>,
    private val activity: ProposalDetailActivity,
    private val metadata: Metadata
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        if (code != 0) return
        val followed = isFollowed.element != true
        isFollowed.element = followed
        item.author?.follow_status = followed
        activity.binding.recyclerView.adapter?.notifyItemChanged(metadata.position)
    }
}
