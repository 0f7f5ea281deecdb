/*
 * Gson maps a paged list of activity posts: an outer envelope with a status code and message wraps
 * optional page data, whose optional list holds one record per activity.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

/**
 * Both data and msg are nullable, so callers must check for null before reading the page or the
 * message.
 */
data class XfcActivityListDataModel(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: XfcActivityListData?,
    @SerializedName("msg") val msg: String?
) {
    /**
     * The list is nullable separately from its parent, so a present page can still carry no list
     * at all.
     */
    data class XfcActivityListData(
        @SerializedName("page") val page: Int,
        @SerializedName("cur_page") val currentPage: Int,
        @SerializedName("pageSize") val pageSize: Int,
        @SerializedName("list") val xfcActList: List<XfcActivity>?
    )

    /**
     * The like and want counts and flags are var, so a held record can be updated in place after
     * parsing. The flags are nullable Booleans, so null is a third state apart from false.
     */
    data class XfcActivity(
        // 活动贴id
        @SerializedName("activity_id") val id: Long,
        // 贴子id
        @SerializedName("aid") val aid: Long,
        // 封面 url
        @SerializedName("cover") val cover: String?,
        // 活动标题
        @SerializedName("activity_name") val activityName: String?,
        // 活动简介
        @SerializedName("activity_introduction") val activityIntroduction: String?,
        // 活动地点
        @SerializedName("location") val activityLocation: String?,
        // 喜欢人数
        @SerializedName("like_cnt") var likeCnt: Int,
        // 想参与人数
        @SerializedName("want_cnt") var wantCnt: Int,
        // 是否喜欢
        @SerializedName("likeStatus") var isLiked: Boolean?,
        // 是否想参与
        @SerializedName("wantTag") var isWantGo: Boolean?,
        // 活动是否已结束
        @SerializedName("mask_tag") val isEnd: Boolean?,
        // 活动开始时间
        @SerializedName("start_time") val startTime: Long,
        // 活动结束时间
        @SerializedName("end_time") val endTime: Long

    )

}
