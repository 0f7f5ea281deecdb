/*
 * A Gson-mapped response whose JSON "data" field is read into url, alongside code and msg.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class LinkAnalysisModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val url: String?,
    @SerializedName("msg")
    val msg: String
)
