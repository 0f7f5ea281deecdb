/*
 * Describes a JSON response whose data block carries an after string, a limit, a total and a
 * nullable list of items. Each item implements MultiItemEntity, so the list can feed an adapter
 * that tells rows apart by itemType.
 */
package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class HobbyListModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val hobbyData: HobbyData,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("tc")
    val tc: String
) {

    data class HobbyData(
        @SerializedName("after")
        val after: String,
        @SerializedName("limit")
        val limit: Int,
        @SerializedName("list")
        val list: List<HobbyItem>?,
        @SerializedName("total")
        val total: Int
    )

    /**
     * With no itemType key in the JSON, every item reports 0, so all items share one row type.
     */
    data class HobbyItem(
        val id: Int,
        val favourite_hobby: String?,
        var isChecked: Boolean? = false, // 选中状态
        override val itemType: Int = 0,
    ): MultiItemEntity

}
