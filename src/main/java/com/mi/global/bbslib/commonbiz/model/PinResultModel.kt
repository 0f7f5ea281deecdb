/*
 * Gson response envelope holding a code, a message and a nullable list of PinData.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class PinResultModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: List<PinData>?,
    @SerializedName("msg")
    val msg: String
)
