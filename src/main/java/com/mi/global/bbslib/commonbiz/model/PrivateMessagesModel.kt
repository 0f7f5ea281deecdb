/*
 * Describes the conversation-list response for private messages, read from JSON with Gson. A
 * status code and msg wrap an optional Data page. In that page, each Conversation pairs the latest
 * ChatInfo with the other User.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName
import com.mi.global.bbslib.commonbiz.model.nick.TextCell

data class PrivateMessagesModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    /**
     * list is nullable, so callers must handle a missing list as well as an empty one; after_id
     * and count are kept as the server sends them.
     */
    data class Data(
        val after_id: String,
        val all_new_replies: Int,
        val count: Int,
        val list: List<Conversation>?
    ) {
        data class Conversation(
            val msg: ChatInfo,
            val author: User
        ) {
            data class ChatInfo(
                val dateline: String,
                val msg: String,
                val new_replies: Int,
                val time_stamp: Long,
                val msg_id: Long,
                val is_send: Boolean,
                val type: Int
            )

            /**
             * Gson matches the annotated fields by their JSON keys and the rest by their own
             * names; only avatar_pendant_url is a var, so it can be replaced after parsing.
             */
            data class User(
                val head_url: String,
                val user_id: String,
                val user_name: String,
                @SerializedName("user_title")
                val userTitle: String?,
                var avatar_pendant_url: String?,
                @SerializedName("colorfulNick")
                val colorfulNick: List<TextCell>?,
                @SerializedName("level")
                val level: Int?,
                @SerializedName("nick_pendant")
                val nickPendant: NickPendantItem?
            )
        }
    }
}
