/*
 * Describes a JSON response with a status code, a message, a tc string and a non-null list of
 * entries, each pairing an integer board_id with a name.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class HelpTabListModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("tc")
    val tc: String
) {
    data class Data(
        @SerializedName("list")
        val list: List<ListBean>
    ) {
        data class ListBean(
            @SerializedName("board_id")
            val boardId: Int,
            @SerializedName("name")
            val name: String
        )
    }
}
