/*
 * Models a short-content post reply: a status code, message and timestamp wrapped around a
 * nullable Data record holding the post's fields. Both classes use @Parcelize, so the whole object
 * can travel in Android bundles. Data's type checks read only announce_type, and isPCRichText
 * builds on isVote and isEvent.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor, so every property type, nested
 * ones included, must itself be parcelable.
 */
@Parcelize
data class ShortContentDetailModel(
    val code: Int,
    val data: Data?,
    val msg: String,
    val ts: Long
) : Parcelable {

    /**
     * Fields such as like, like_cnt, is_top, topics and links are var, so callers can change them
     * in place after parsing.
     */
    @Parcelize
    data class Data(
        val aid: Long,
        /**
         * 帖子类型，6、7（投票）、23 均按长文处理，见 isPCRichText
         */
        val announce_type: Int,
        val auth: Auth?,
        val author: Author?,
        var board: List<Board>?,
        val channel: String,
        val comment_cnt: Int,
        val create_time: Long,
        val create_time_format: String,
        val device_type: String, // 可能有非数字
        val extra_a: String,
        val ext_url: String,
        val favorite: Boolean,
        val favorite_cnt: Int,
        val img_info: List<ImgInfo>?,
        val is_good: Int,
        val is_recommend: Int,
        var is_top: Int,
        val is_help: Int,
        var like: Boolean,
        var like_cnt: Int,
        val summary: String,
        val tags: String,
        val text_content: String,
        val title: String,
        var topics: List<Topic>?,
        val user_id: String,
        var video_info: List<VideoInfo>?,
        val view_count: Int,
        val cover: String,
        val vote_info: VoteInfo?,
        val proposal: List<Proposal>?,
        val share_info: ShareInfo?,
        //赛事相关配置
        val event: Event?,
        val seal_info: SealInfo?,
        var links: MutableList<LinkInfo>?,
        var region_info: RegionInfo?,
        var comment_id: String?,
        var index: Int?,
        val commodity_ids: String?,
        //帖子屏蔽状态
        var suppressStatus: Int,
        var totalScore: Double?,
        var interactScore: Double?,
        val xfc_uuid: String?,
        val xfc_id: Int?,
        val xfc_tag: Boolean?,
        val filter_uuid: String?,
        val event_id: Int?,
        val email_info: EventEditConfigData?
    ) : Parcelable {

        fun isVote(): Boolean {
            return (announce_type == 7)
        }

        fun isEvent(): Boolean {
            return (announce_type == 23)
        }

        /**
         * 长文贴
         */
        fun isPCRichText(): Boolean {
            // Type 6 matches directly, 7 matches through isVote and 23 through isEvent; any other
            // value, such as 0, returns false.
            return (announce_type == 6 || isVote() || isEvent())
        }
    }
}
