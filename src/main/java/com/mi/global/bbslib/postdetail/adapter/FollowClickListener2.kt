package com.mi.global.bbslib.postdetail.adapter

import analytics.EventParams
import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.ui.CommonActivityCallback

class FollowClickListener2(
    val isFollowing: Boolean,
    val provider: UserInfoHeadProvider,
    val data: ShortContentDetailModel.Data,
    val authorId: String,
    val helper: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // target follow state: 1 when the author is not followed yet
        val follow = if (isFollowing) 0 else 1
        // Only follow actions are tracked; unfollow sends no analytics event.
        if (follow == 1) {
            val userName = data.author?.author_name
            val params = EventParams(25)
            params.addParam(userName, "user_name")
            AnalyticsTracker.trackEvent("FollowUser", params.build())
        }
        // The callback gets the state as it was before the click, so it can tell which way the
        // request went.
        provider.activity.followUser(authorId, follow) {
            // Follow state is inverted locally before the row refresh so the redrawn header
            // shows the new state; a detail without an author throws.
            data.author!!.follow_status = !isFollowing
            provider.adapter.notifyItemChanged(helper.layoutPosition)
            val activity = provider.activity
            activity.onFollowUserStatusChanged()
            // Task 11 completion fires only on a new follow, not an unfollow.
            if (!isFollowing) activity.taskFinish(11, { CommonActivityCallback(activity, 18)(it) })
        }
    }
}
