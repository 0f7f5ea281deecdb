package com.mi.global.bbslib.commonbiz.model

import com.mi.global.bbslib.commonbiz.model.nick.TextCell
import com.google.gson.annotations.SerializedName

// Announce type 23 marks an event thread
fun HeadlinesModel.Data.Thread.isEvent(): Boolean {
    // Only an exact match on 23 counts; any other value, including unset ones, is not an event.
    return announce_type == 23
}

/**
 * Response wrapper for the headlines feed; data is nullable, so callers must handle a body that
 * carries only code and msg.
 */
data class HeadlinesModel(
    val code: Int,
    val data: Data?,
    val msg: String
){
    /** The page's threads as list rows (type "thread"), in the order the server sent them. */
    val list: List<headlines.HeadlinesMoreListItemWrapper>
        get() = data?.thread_list.orEmpty().map { headlines.HeadlinesMoreListItemWrapper(0, it) }

    data class Data(
        val after: String,
        val banner_list: List<Banner>?,
        val thread_list: List<Thread>?
    ) {
        /**
         * is_expose and index are nullable and mutable, so they may be absent from the JSON and
         * set afterwards.
         */
        data class Banner(
            val desc: String?,
            val link: String,
            val pic_url: String,
            var is_expose: Boolean?,  // 曝光
            var index: Int?,  // 索引
            var region_info: RegionInfo?
        )
        /**
         * Fields declared var (like, like_cnt, comment_cnt, board, index, seal_info) can be
         * changed in place after parsing, so a copy made before such a change no longer matches
         * the original.
         */
        data class Thread(
            val aid: Long,
            val announce_type: Int,
            val at_users: String,
            val author: Author,
            val auth: Auth,
            var board: MutableList<Board>?,
            val channel: String,
            val collect: Boolean,
            val collect_cnt: Int,
            var comment_cnt: Int,
            val create_time: Long,
            val create_time_format: String,
            val device_type: String,
            val img_info: List<ImgInfo>,
            val last_comment_time: Int,
            var like: Boolean,
            var like_cnt: Int,
            val summary: String,
            val text_content: String,
            val title: String,
            val cover: String,
            val topics: List<Topic>?,
            val user_id: String,
            val view_count: Int, // 点击阅读数
            val vote_info: VoteInfo?, // 投票
            val event: Event?,
            var index: Int = 0, // 位置
            var region_info: RegionInfo?,
            val cover_type: Boolean?,
            val favorite: Boolean?,
            val favorite_cnt: Int?,
            val extra_a: String?,
            val share_info: ShareInfo?,
            var seal_info: SealInfo?,
            var suppressStatus: Int,
            var totalScore: Double?,
            var interactScore: Double?,
            var is_top: Int,
            val filter_uuid: String?,
            val event_id: Int?, //活动的
            val email_info: EventEditConfigData?
        ) {
            /** The thread's id in the thread-id space (share and comment events name it). */
            @SerializedName("thread_id")
            var thread_id: Long = 0L

            /** For a picture post: the id of the comment that holds the picture (its likes name it). */
            @SerializedName("picture_post_comment_id")
            var picture_post_comment_id: Long = 0L

            /** Whether the user has liked the thread: the row's like state. */
            val is_thumbsup: Boolean
                get() = like

            data class ImgInfo(
                val url: String,
                val image_id: String
            )
            // is_top defaults to null and expire_time to an empty string when the JSON leaves them
            // out.
            data class Board(
                var board_id: Int,
                var board_name: String?,
                var is_top: Boolean? = null, // 版块置顶
                var expire_time: String? = ""// 过期时间
            )
            // The SerializedName annotations map the snake_case JSON keys onto the camelCase property
            // names; the other properties rely on their names matching the keys exactly.
            data class Author(
                val author_id: String,
                val author_name: String,
                var follow_status: Boolean,
                val head_url: String,
                @field:SerializedName("colorful_nick")
                val colorfulNick: List<TextCell>?,
                @field:SerializedName("level")
                val level: Int?,
                @field:SerializedName("user_title")
                val userTitle: String,
                @field:SerializedName("nick_pendant")
                val nickPendant: NickPendantItem?)
        }
    }
}
