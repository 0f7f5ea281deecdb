/*
 * Gson response envelope whose JSON data field maps to eventInfo, alongside code, msg and info.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class ThemeInfoModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("info")
    val info: String?,
    @SerializedName("data")
    val eventInfo: ThemeEventInfo?
)
