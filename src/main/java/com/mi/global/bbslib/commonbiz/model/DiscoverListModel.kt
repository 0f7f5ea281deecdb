/*
 * Holds one page of the post feed as Gson reads it: the outer code and msg wrap Data, and Data
 * carries the after cursor with the records. Each Record is a Parcelable that @Parcelize writes,
 * so a post can travel in an Intent or Bundle. Only primary-constructor properties are written to
 * the parcel, so isExpose starts over as null on the receiving side. The many var fields (likes,
 * collects, comment counts, follow state, links, topics) are changed in place by the screens, so
 * an action shows without a reload. The post kind is read only from announce_type, through the
 * flag properties and functions below.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.mi.global.bbslib.commonbiz.model.nick.TextCell

import kotlinx.parcelize.Parcelize

/**
 * One page of a post feed (discover, topic, board, search and user lists): the records and the
 * cursor for the next page.
 */
data class DiscoverListModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String = ""
) {

    /**
     * An empty or repeated after cursor ends the feed.
     */
    data class Data(
        val after: String? = null,
        var records: List<Record>? = null,
        val rom_link: String? = null
    ) {

        /**
         * Every field has a default, so a JSON round trip from a thread or detail model keeps the
         * defaults for the names that those models lack.
         */
        @Parcelize
        data class Record(
            val aid: Long = 0,
            /**
             * 帖子类型：1 视频，4 图片，6 长文，7 投票，23 活动
             */
            val announce_type: Int = 0,
            val at_users: String? = null,
            val audit_status: Int = 0,
            val auth: Auth? = null,
            val author: Author? = null,
            var board: List<Board>? = null,
            val channel: String? = null,
            var collect: Boolean = false,
            var collect_cnt: Int = 0,
            var comment_cnt: Int = 0,
            var comment_id: String? = null,
            val commodity_ids: String? = null,
            val cover: String? = null,
            val cover_type: Boolean? = null,
            val create_time: Long = 0,
            val create_time_format: String? = null,
            val device_type: String? = null,
            val email_info: EventEditConfigData? = null,
            val event: Event? = null,
            val event_id: Int? = null,
            val ext_url: String? = null,
            val extra_a: String? = null,
            var favorite: Boolean? = null,
            var favorite_cnt: Int? = null,
            val filter_uuid: String? = null,
            val img_info: List<ImgInfo>? = null,
            var index: Int = 0,
            var interactScore: Double? = null,
            val is_good: Int = 0,
            val is_help: Int = 0,
            val is_recommend: Int = 0,
            var is_top: Int = 0,
            val last_comment_time: Long = 0,
            var like: Boolean = false,
            var like_cnt: Int = 0,
            var links: MutableList<LinkInfo>? = null,
            val proposal: List<Proposal>? = null,
            var region_info: RegionInfo? = null,
            var seal_info: SealInfo? = null,
            val share_info: ShareInfo? = null,
            var summary: String? = null,
            var suppressStatus: Int = 0,
            val tags: String? = null,
            val text_content: String? = null,
            val title: String? = null,
            var topics: List<Topic>? = null,
            var totalScore: Double? = null,
            val user_id: String? = null,
            var video_info: List<VideoInfo>? = null,
            val view_count: Int = 0,
            val vote_info: VoteInfo? = null,
            val xfc_id: Int? = null,
            val xfc_tag: Boolean? = null,
            val xfc_uuid: String? = null,
            val photo_logo: String? = null,
            // The article fields the photo wall's edit result carries (its edited copy keeps them).
            val lang: String? = null,
            val lang_id: String? = null,
            val contents: String? = null,
            val multiimages: Int = 0,
            val videos: List<VideoInfo>? = null,
            val cdns: List<String>? = null,
            val images: List<ImgInfo>? = null,
            val likeCount: Int = 0,
            val article_time: Long = 0,
            val modify_time: Long = 0
        ) : Parcelable {

            /** Set once the record was reported as seen (the photo wall reports each record once). */
            var isExpose: Boolean? = null

            // Kotlin would name this getter isVote(), which would clash on the JVM with the
            // function isVote() below, so @JvmName gives it the name isVotePost instead.
            val isVote: Boolean
                @JvmName("isVotePost") get() = announce_type == 7

            // Renamed to isEventPost for the same reason: the function isEvent() already takes the
            // plain JVM name.
            val isEvent: Boolean
                @JvmName("isEventPost") get() = announce_type == 23

            // announce_type 2 marks a feature post, shown with the long-post layouts.
            val isFeature: Boolean
                get() = announce_type == 2

            /**
             * 长文贴：6、7（投票）、23（活动）
             */
            val isPCRichText: Boolean
                // True for types 6, 7 and 23. For example, announce_type 7 gives true through
                // isVote, while a feature post (2) or an image post (4) gives false.
                @JvmName("isPCRichTextPost") get() = announce_type == 6 || isVote || isEvent

            // The same checks for callers that call them as functions.
            fun isVote(): Boolean = isVote

            // From Java, the property above is reached as isEventPost(), and this function keeps
            // the isEvent() name; both return the same value.
            fun isEvent(): Boolean = isEvent

            // Returns the isPCRichText property, so the function and the property never disagree.
            fun isPCRichText(): Boolean = isPCRichText

            // announce_type 4 marks an image post.
            fun isImagePost(): Boolean = announce_type == 4

            // What the viewer may do with this post, as five separate flags; each flag defaults to
            // false when the answer leaves it out.
            @Parcelize
            data class Auth(
                val can_del: Boolean = false,
                val can_edit: Boolean = false,
                val can_manage: Boolean = false,
                val can_create_proposal: Boolean = false,
                val can_move: Boolean = false
            ) : Parcelable

            // The name, follow state and avatar are var so a follow toggle or profile change can
            // update a cached record in place. The @SerializedName keys map the server's
            // snake_case names to camelCase fields.
            @Parcelize
            data class Author(
                val author_id: String? = null,
                var author_name: String? = null,
                var follow_status: Boolean = false,
                var head_url: String? = null,
                val avatar_pendant_url: String? = null,
                @SerializedName("colorful_nick")
                val colorfulNick: List<TextCell>? = null,
                @SerializedName("level")
                val level: Int? = null,
                @SerializedName("user_title")
                val userTitle: String? = null,
                @SerializedName("nick_pendant")
                val nickPendant: NickPendantItem? = null
            ) : Parcelable

            // collect and collect_cnt are var so following a board from a feed row can update the
            // count without refetching.
            @Parcelize
            data class Board(
                val board_id: Int = 0,
                val board_name: String? = null,
                val banner: String? = null,
                var collect: Boolean = false,
                var collect_cnt: Int = 0,
                val announce_cnt: Int = 0,
                val xfc_id: Int = 0,
                val xfc_uuid: String? = null
            ) : Parcelable

            // Only the id and name are kept, enough for a topic chip to show its name and open the
            // topic by id.
            @Parcelize
            data class Topic(
                val topic_id: Int = 0,
                val topic_name: String? = null
            ) : Parcelable

            // width, height and ratio default to 0 when the server omits them, so a layout that
            // sizes a picture from them gets zero.
            @Parcelize
            data class ImgInfo(
                val image_id: String? = null,
                val url: String? = null,
                val width: Int = 0,
                val height: Int = 0,
                val ratio: Float = 0f
            ) : Parcelable
        }
    }
}
