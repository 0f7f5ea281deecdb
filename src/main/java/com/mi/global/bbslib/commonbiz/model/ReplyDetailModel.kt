/*
 * Gson data model for a page of comments: a top-level code and message wrap an optional Data,
 * whose list holds CommentItem entries, each with its own replies, images and permission flags.
 * Gson matches JSON keys to property names or their SerializedName, so declaration order does not
 * matter.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName
import com.mi.global.bbslib.commonbiz.model.nick.TextCell

/**
 * Gson fills fields by reflection, so a property declared non-null can still hold null when its
 * key is missing; data is nullable and must be checked.
 */
data class ReplyDetailModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    /**
     * Both list and its elements may be null, so readers must skip null items.
     */
    data class Data(
        val after: String,
        val list: List<CommentItem?>?,
        val total: Int
    ) {
        /**
         * Only support_cnt and support_status are var, so a comment's like count and state can be
         * changed in place after parsing; level and user_title also accept the keys
         * comment_user_level and comment_user_title.
         */
        data class CommentItem(
            val aid: Long,
            val source_comment_id: String,
            val source_user_id: String,
            val source_user_name: String,
            val source_user_icon: String,
            val comment_id: String,
            val comment_image: List<Image?>?,
            val comment_text: String,
            val comment_time: String,
            val comment_user_group: String,
            val comment_user_icon: String,
            val comment_user_id: String,
            val comment_user_name: String,
            val feature: Boolean,
            val is_owner: Boolean,
            val permission: Permission,
            val reply: List<Reply?>?,
            val reply_cnt: Int,
            var support_cnt: Int,
            var support_status: Boolean,
            val top: Boolean,
            @SerializedName("comment_user_pendant_url") val commentUserPendantUrl: String?,
            // 用户昵称彩色样式
            @SerializedName("colorful_nick") val colorfulNick: List<TextCell>?,
            @SerializedName("level", alternate = ["comment_user_level"])val commentUserLevel: Int?,
            @SerializedName("user_title", alternate = ["comment_user_title"])val commentUserTitle: String?,
            @SerializedName("nick_pendant") val nickPendant: NickPendantItem?
        ) {
            data class Image(
                val width: Int,
                val height: Int,
                val image_url: String
            )
            data class Permission(
                val can_delete: Boolean,
                val can_reply: Boolean,
                val can_report: Boolean,
                val can_manage: Boolean
            )
            /**
             * Reply has no reply list of its own, so replies nest one level only.
             */
            data class Reply(
                val comment_id: String,
                val comment_user_icon: String,
                val is_owner: Boolean,
                val reply_time: String,
                val reply_image: List<ReplyImage?>?,
                val reply_text: String,
                val reply_user_id: String,
                val reply_user_name: String,
                val support_cnt: Int,
                val support_status: Boolean,
                val permission: Permission
            ) {
                /**
                 * This type has the same field names as the comment-level Permission but is a
                 * separate type, so one cannot be passed where the other is expected.
                 */
                data class Permission(
                    val can_delete: Boolean,
                    val can_report: Boolean,
                    val can_reply: Boolean,
                    val can_manage: Boolean
                )
                data class ReplyImage(
                    val height: Int,
                    val image_url: String,
                    val width: Int
                )
            }
        }
    }
}
