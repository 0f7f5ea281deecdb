/*
 * Models a user search response: data is a nullable list of User items usable in a multi-type
 * adapter.
 */
package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

data class SearchResultUserModel(
    val code: Int,
    val `data`: List<User>?,
    val msg: String
) {
    /**
     * follow_status and itemType are var, so both can be changed in place after construction.
     */
    data class User(
        var follow_status: Boolean,
        val followed_by: Boolean,
        val follower_cnt: Int,
        val format_follower_cnt: String,
        val head_url: String,
        val user_id: String,
        val user_name: String,
        val signature: String?,
        val mid_id: String?= "",
        override var itemType: Int
    ) : MultiItemEntity
}
