/*
 * Handles clicks on a video detail screen; the action code is fixed at construction. Code 0 opens
 * a user center, code 1 toggles the like on the video, and any other value follows or unfollows
 * the author. The like and follow branches send users who are not logged in to login instead.
 * Their success callbacks update the shared detail model, post EventBus events and report to the
 * activity through taskFinish with a VideoDetailCallback.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.account.util.AccountSessionManager
import app.event.TimestampEvent
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonbiz.model.UpdateLikeStatusModel
import models.PageConfig
import org.greenrobot.eventbus.EventBus
import com.tencent.mmkv.MMKV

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
                    // If the post has no user_id, nothing is opened.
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
                if (!AccountSessionManager.isLoggedIn()) {
                    activity.toLogin()
                } else {
                    activity.detailModel?.data?.let {
                        val data = it
                        // likeState records the flag before the request, so the callback knows
                        // which way it toggled. With 0 the click liked, so like_cnt 5 becomes 6
                        // and like becomes true. With 1 it unliked, so 5 becomes 4 and like
                        // becomes false.
                        val likeState = if (it.like) 1 else 0
                        activity.thumbThread(it.aid, it.like) {
                            data.like_cnt += if (likeState == 0) 1 else -1
                            data.like = (likeState xor 1) != 0
                            if (likeState == 0) {
                                TrackEvents.trackShortContentAction(
                                    PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage()),
                                    "post-like",
                                    activity.detailModel
                                )
                                // Only a like, not an unlike, reports task 4 to taskFinish.
                                activity.taskFinish(4, VideoDetailCallback(activity, 1))
                            } else {
                                TrackEvents.trackShortContentAction(
                                    PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage()),
                                    "post-cllike",
                                    activity.detailModel
                                )
                            }
                            // The model is changed in place before bindLikeState redraws it. The
                            // EventBus post carries the same aid, flag and count so that listeners
                            // elsewhere can match.
                            activity.bindLikeState(activity.detailModel!!)
                            EventBus.getDefault().post(UpdateLikeStatusModel(data.aid, data.like, data.like_cnt))
                        }
                    }
                }
            }
            else -> {
                if (!AccountSessionManager.isLoggedIn()) {
                    activity.toLogin()
                } else {
                    activity.detailModel?.data?.let {
                        // A true follow_status sends 0; false or a missing status sends 1.
                        activity.followUser(
                            it.author?.author_id ?: "", if (it.author?.follow_status == true) 0 else 1,
                            {
                                // INVISIBLE hides the status text but keeps its layout space. Task
                                // 11 is then reported together with the TimestampEvent for the
                                // post's aid.
                                activity.binding.statusText.visibility = View.INVISIBLE
                                EventBus.getDefault().post(TimestampEvent(it.aid))
                                activity.taskFinish(11, VideoDetailCallback(activity, 0))
                            }
                        )
                    }
                }
            }
        }
    }
}
