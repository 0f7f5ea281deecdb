/*
 * Models a paged follower or following list response: Data carries the total, an after string and
 * a nullable item list, and a multi-type list can show each Item by its itemType.
 */
package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity
import com.mi.global.bbslib.commonbiz.model.nick.TextCell
import com.google.gson.annotations.SerializedName

data class FollowerAndFollowingModel(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val after: String,
        val list: List<Item>?,
        val total: Int

    ) {
        /**
         * follow_status and avatar_pendant_url are var, so they can change after parsing; the
         * SerializedName fields map Gson's snake_case keys onto camelCase names.
         */
        data class Item(
            var follow_status: Boolean,
            val follower_cnt: Int,
            val head_url: String,
            val signature: String,
            val user_id: String,
            val user_name: String,
            var avatar_pendant_url: String?,
            @SerializedName("colorful_nick")
            val colorfulNick: List<TextCell>?,
            @SerializedName("level")
            val level: Int?,
            @SerializedName("user_title")
            val userTitle: String?,
            @SerializedName("nick_pendant")
            val nickPendant: NickPendantItem?,
            override var itemType: Int
        ) : MultiItemEntity
    }
}
