/*
 * Gson maps a response envelope with code, msg and a nullable submitResult read from JSON key
 * data.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class SubmitImageryResultModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val submitResult:SubmitResultInfo?,
    @SerializedName("msg")
    val msg: String?
)
