/*
 * Models the answer of the signed-in user's profile request: code and msg around a Data holding
 * identity, nickname styling, hidden-interest flags, counters and level. Gson fills Data by field
 * names, and SerializedName maps the snake_case keys of the camelCase fields. LevelInfo nests the
 * level numbers under level_info. UserLevelInfo is a Parcelable of level, id and name that can be
 * put in a Bundle or Intent.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.mi.global.bbslib.commonbiz.model.nick.TextCell

import kotlinx.parcelize.Parcelize

/**
 * The signed-in user's own profile as the server sends it; token is the CSRF token for writes.
 */
data class UserDataModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    /**
     * Every parameter has a default, so Kotlin also makes a no-argument constructor; fields whose
     * keys are missing keep these defaults, such as counters at 0 and level_info as a LevelInfo of
     * zeros.
     */
    data class Data(
        val user_id: String? = null,
        val user_name: String = "",
        val mid: String? = null,
        val token: String? = null,
        val group_name: String? = null,
        val group_type: String? = null,
        val email: String? = null,
        val signature: String? = null,
        val head_url: String? = null,
        val avatar_pendant_url: String? = null,
        val level_info: LevelInfo = LevelInfo(),
        val subscribe_status: Boolean? = null,
        val xfc_subscribe_status: Boolean? = null,
        @SerializedName("colorful_nick")
        val colorfulNick: List<TextCell>? = null,
        @SerializedName("nick_pendant")
        val nickPendant: NickPendantItem? = null,
        @SerializedName("is_hobby_hide")
        val isHobbyHide: Boolean? = null,
        @SerializedName("is_product_hide")
        val isProductHide: Boolean? = null,
        val hobby_list: List<InterestedISampleItem>? = null,
        val product_list: List<InterestedISampleItem>? = null,
        val user_title: String? = null,
        val registered_day: Int = 0,
        val post_cnt: Int = 0,
        val comment_count: Int = 0,
        val medal_cnt: Int = 0,
        val coin_cnt: Int = 0,
        val msg_cnt: Int = 0,
        val notice_unread_cnt: Int = 0,
        val announce_draft_cnt: Int = 0,
        val announce_collection_cnt: Int = 0,
        val register_status: Int = 0,
        val mi_coin_open: Boolean? = null,
        val management_tag: Boolean? = null,
        val new_tag: Boolean? = null,
        val new_request: Int = 0,
        val activityTag: Boolean? = null,
        val old_favor_link: String? = null
    )

    /**
     * For example, level 3 with current_value 350 and max_value 500 gives points 350 and
     * next_level_points 500.
     */
    data class LevelInfo(
        val level: Int = 0,
        val current_value: Int = 0,
        val max_value: Int = 0
    ) {
        /** The level pages' names: the points the user has and the points the next level needs. */
        val points get() = current_value
        // These getters have no backing fields, so they always follow the constructor values and
        // take no part in equals, hashCode or toString.
        val next_level_points get() = max_value
    }

    /**
     * What the level pages need of the user: the level, id and name.
     */
    @Parcelize
    data class UserLevelInfo(
        val level: Int,
        val userId: String,
        val userName: String
    ) : Parcelable
}
