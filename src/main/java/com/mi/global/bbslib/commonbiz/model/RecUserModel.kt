/*
 * Gson maps the response's "data" array to recUserList, and each Item implements MultiItemEntity
 * so an adapter can choose its layout from itemType.
 */
package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class RecUserModel(
    val code: Int,
    @SerializedName("data")
    val recUserList: List<Item>,
    val msg: String
) {
    /**
     * follow_status, isChecked and itemType are var, so they can be changed in place after
     * parsing.
     */
    data class Item(
        var follow_status: Boolean,
        val follower_num: Int,
        val head_url: String,
        val signature: String?,
        val user_id: String,
        val user_name: String,
        var isChecked: Boolean? = false,
        override var itemType: Int
    ) : MultiItemEntity
}
