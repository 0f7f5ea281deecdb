package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

/**
 * Only the outer fields carry SerializedName names; the nested UserGudieData relies on its property names
 * matching the JSON keys, each flag nullable when absent.
 */
data class UserGudieConfigModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: UserGudieData?,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("tc")
    val tc: String?,
    @SerializedName("ts")
    val ts: Int?
) {
    data class UserGudieData(
        val user_dialog: Boolean?,
        val board_dialog: Boolean?,
        val hobby_dialog: Boolean?,
        val product_dialog: Boolean?,
        val welcome_dialog: Boolean?
    )
}
