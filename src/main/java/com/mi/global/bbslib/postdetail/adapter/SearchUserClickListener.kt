package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import com.tencent.mmkv.MMKV

/**
 * A user row of the search results: kind 0 opens the user's center (one's own without a userId),
 * 1 unfollows and 2 follows the user, the button redrawn once the change is through.
 */
class SearchUserClickListener(
    val adapter: SearchGrowthHandler,
    val item: SearchResultUserModel.User,
    val holder: BaseViewHolder,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = adapter.activity
        when (kind) {
            0 -> {
                val page = activity.getCurrentPage()
                val postcard = HomepageHelpers.buildBooleanPostcard(page, "currentPage", "/me/userCenter", "isFirstPage", false)
                    .withString("sourceLocation", page)
                if (MMKV.defaultMMKV().decodeString("key_user_id", "") != item.user_id) {
                    postcard.withString("userId", item.user_id)
                }
                postcard.navigation()
            }
            else -> {
                val follow = kind != 1
                activity.followUser(item.user_id, if (follow) 1 else 0) {
                    item.follow_status = follow
                    adapter.updateFollowButton(holder, item)
                }
            }
        }
    }
}
