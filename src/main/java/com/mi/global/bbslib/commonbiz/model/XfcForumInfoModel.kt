/*
 * Gson envelope for one forum's info: "data" deserializes into an XfcBoardListModel.XfcItem,
 * alongside the code, msg, tc and ts fields.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class XfcForumInfoModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val xfcItem: XfcBoardListModel.XfcItem,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("tc")
    val tc: String,
    @SerializedName("ts")
    val ts: Int
) {
}
