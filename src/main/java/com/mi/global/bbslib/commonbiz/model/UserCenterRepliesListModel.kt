/*
 * Models a paged JSON response listing a user's replies, with Gson mapping the field names except
 * where SerializedName renames them. The envelope wraps a nullable Data holding a paging cursor, a
 * total and a nullable comment list. Each Comment implements MultiItemEntity, so a multi-type list
 * adapter can read itemType to choose a layout.
 */
package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity
import com.mi.global.bbslib.commonbiz.model.nick.TextCell
import com.google.gson.annotations.SerializedName

/**
 * Both data and its comment_list are nullable, so readers must handle a missing payload and a
 * missing list separately.
 */
data class UserCenterRepliesListModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(
        val after: String,
        val comment_list: List<Comment>?,
        val total: Int,
    ) {
        /**
         * The text_* fields describe the reply itself and the source_* fields describe what it
         * answers; index and subject are var so they can be set after parsing.
         */
        data class Comment(
            val aid: Long,
            val comment_id: String,
            val publish_time: String,
            val source_author: String,
            val source_author_id: String,
            val source_id: String,
            val source_image_list: List<Image>?,
            val source_link: String,
            val source_text: String,
            val text: String,
            val text_author: String,
            val text_author_id: String,
            val text_author_avatar: String?,
            val text_image_list: List<Image>?,
            val is_reply_announce : Boolean,
            val comment_status: Int,
            var index: Int = 0,
            var subject: Thread? = null,
            val post_style_info: PostInfo?= null,
            override val itemType: Int = Int.MAX_VALUE,
            val source_first_id: String? = "",
            var avatar_pendant_url: String? = "",
            @SerializedName("colorful_nick") val colorfulNick: List<TextCell>? = null,
            @SerializedName("level") val level: Int? = null,
            @SerializedName("user_title") val userTitle: String? = "",
            @SerializedName("nick_pendant") val nickPendant: NickPendantItem? = null,
        ): MultiItemEntity

        /**
         * One image type, with width and height, serves both the source and reply image lists.
         */
        data class Image(
            val width: Int,
            val height: Int,
            val image_url: String
        )

        /**
         * Every field is nullable, so each needs a null check before display.
         */
        data class PostInfo(
            val aid: String?,
            val content: String?,
            val cover: String?,
            val link: String?,
            val title: String?,
        )
    }
}
