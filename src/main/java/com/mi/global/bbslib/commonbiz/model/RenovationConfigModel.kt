/*
 * Gson response envelope. Its data field stays null when the JSON has no "data" value.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class RenovationConfigModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: EventConfigData?,
    @SerializedName("msg")
    val msg: String
)
