package com.mi.global.bbslib.commonbiz.model

/**
 * One page of notifications (likes, comments, follows, system messages) and the cursor for the
 * next page.
 */
data class NotificationListModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val after: String? = null,
        val list: List<Item>? = null
    ) {
        data class Item(
            val type: String? = null,
            val content: String? = null,
            val create_time: Long = 0L,
            var follow_status: Boolean = false,
            val user_info: UserInfo? = null,
            val user_comment_res: CommentRes? = null,
            val post_style_info: PostInfo? = null
        )

        data class UserInfo(
            val encode_user_id: String? = null,
            val user_name: String? = null,
            val head_url: String? = null
        )

        data class CommentRes(
            val aid: Long? = null,
            val comment_id: String? = null
        )

        /**
         * The post a notification points at; element is the kind of content it shows.
         */
        data class PostInfo(
            val aid: String? = null,
            val content: String? = null,
            val cover: String? = null,
            val link: String? = null,
            val title: String? = null,
            val element: String? = null
        )
    }
}
