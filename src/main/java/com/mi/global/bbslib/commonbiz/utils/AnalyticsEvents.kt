/*
 * Builds analytics payloads for two user actions and sends them to AnalyticsTracker.trackEvent
 * under a fixed event name. Each method fills a fresh EventParams, passing the value first and the
 * key second, then sends params.build().
 */
package com.mi.global.bbslib.commonbiz.utils

import analytics.EventParams
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel

object AnalyticsEvents {

    /**
     * 跟踪关注子板块事件
     *
     * @param data 子板块信息
     */
    fun trackFollowSubforum(
        data: ForumListModel.Data.ForumListItem.Board,
    ) {
        val params = EventParams(25)
        params.put(data.board_id, "subforum_id")
        params.put(data.board_name, "subforum_title")
        params.put(data.board_types, "in_which_category")
        val followCnt = data.follow_cnt
        params.put(followCnt, "followers_num")
        AnalyticsTracker.trackEvent("FollowSubforum", params.build())
    }

    // LikePost
    fun trackLikePost(
        itemData: DiscoverListModel.Data.Record,
    ) {
        val params = EventParams(25)
        AnalyticsTracker.addRecordParams(params, itemData)
        // The post type comes from AnalyticsTracker and is added after the shared record params,
        // under the post_type key.
        val postType = AnalyticsTracker.getPostType(itemData)
        params.put(postType, "post_type")
        AnalyticsTracker.trackEvent("LikePost", params.build())
    }

}
