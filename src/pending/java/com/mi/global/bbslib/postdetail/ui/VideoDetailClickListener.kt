package com.mi.global.bbslib.postdetail.ui

import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.ui.VideoDetailAction
import com.mi.global.bbslib.forum.ui.LikeToggleAction
import com.tencent.mmkv.MMKV

/**
 * The action value picks the behaviour: 0 opens the author's user center, 1 toggles the like, and
 * any other value toggles following the author.
 */
class VideoDetailClickListener(val activity: VideoDetailActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val AVATAR = 0
        val LIKE = 1
        when (action) {
            AVATAR -> {
                // 头像点击
                if (MMKV.defaultMMKV().decodeString("key_user_id", "") == activity.detailModel?.data?.user_id) {
                    // 点击自己进入个人主页
                    val source: String = activity.currentPage
                    HomepageHelpers.buildBooleanPostcard(
                        source, "currentPage",
                        "/me/userCenter", "isFirstPage", false,
                    )
                        .withString("sourceLocation", source)
                        .navigation()
                } else {
                    // Navigation is skipped entirely when the detail, its data or its author id is
                    // still null.
                    activity.detailModel?.data?.user_id?.let {
                        val source: String = activity.currentPage
                        HomepageHelpers.buildBooleanPostcard(
                            source,
                            "currentPage", "/me/userCenter",
                            "isFirstPage", false,
                        )
                            .withString("sourceLocation", source)
                            .withString("userId", it)
                            .navigation()
                    }
                }
            }
            LIKE -> {
                // Liking and following both require a session; otherwise the activity starts login
                // and nothing else runs.
                if (!AccountSessionManager.isLoggedIn()) {
                    activity.toLogin()
                } else {
                    activity.detailModel?.data?.let {
                        activity.thumbThread(it.aid, it.like, LikeToggleAction(it, it.like, activity, 2))
                    }
                }
            }
            else -> {
                if (!AccountSessionManager.isLoggedIn()) {
                    activity.toLogin()
                } else {
                    activity.detailModel?.data?.let {
                        activity.followUser(
                            it.author?.author_id ?: "", if (it.author?.follow_status == true) 0 else 1,
                            { VideoDetailAction(activity, it.aid, it.author?.author_id ?: "")() }
                        )
                    }
                }
            }
        }
    }
}
