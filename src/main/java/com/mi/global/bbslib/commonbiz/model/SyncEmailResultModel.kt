/*
 * Gson maps a response whose data payload is a nullable plain string.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class SyncEmailResultModel(
    @SerializedName("code")
    val code:Int,
    @SerializedName("data")
    val data:String?,
    @SerializedName("msg")
    val msg: String
)
