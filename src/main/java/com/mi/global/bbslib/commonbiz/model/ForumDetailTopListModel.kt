/*
 * Models a response envelope holding a code, a message and a nullable list of entries, each with
 * author, permission and engagement fields.
 */
package com.mi.global.bbslib.commonbiz.model

/**
 * 置顶post
 */
data class ForumDetailTopListModel(
    val code: Int,
    val `data`: List<Data>?,
    val msg: String
) {
    /**
     * index is the only var and defaults to 0, so callers can leave it out when constructing and
     * reassign it later; board, img_info, topics and video_info are typed Any, so their shape is
     * not fixed here.
     */
    data class Data(
        val aid: Long,
        val announce_type: Int,
        val audit_status: Int,
        val auth: Auth,
        val author: Author,
        val board: Any,
        val channel: String,
        val comment_cnt: Int,
        val cover: String,
        val create_time: Long,
        val create_time_format: String,
        val device_type: String,
        val ext_url: String,
        val extra_a: String,
        val favorite: Boolean,
        val favorite_cnt: Int,
        val img_info: Any,
        val is_good: Int,
        val is_recommend: Int,
        val is_top: Int,
        val like: Boolean,
        val like_cnt: Int,
        val summary: String,
        val tags: String,
        val text_content: String,
        val title: String,
        val topics: Any,
        val user_id: String,
        val video_info: Any,
        val view_count: Int,
        var index: Int = 0,
    ) {
        /**
         * Holds the entry's delete and edit flags.
         */
        data class Auth(val can_del: Boolean, val can_edit: Boolean)
        /**
         * Holds the author's id, name, follow status and head_url string.
         */
        data class Author(
            val author_id: String,
            val author_name: String,
            val follow_status: Boolean,
            val head_url: String
        )
    }
}
