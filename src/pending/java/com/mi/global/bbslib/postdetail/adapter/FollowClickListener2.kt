package com.mi.global.bbslib.postdetail.adapter

import analytics.EventParams
import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.headlines.ui.HeadlinesActionLambda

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
        provider.activity.followUser(authorId, follow, HeadlinesActionLambda(1, helper, data, provider, isFollowing))
    }
}
