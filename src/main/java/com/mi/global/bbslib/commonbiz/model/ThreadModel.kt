/*
 * Gson response envelope carrying a status code, an optional msg and an optional Thread under
 * data.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class ThreadModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("data")
    val `data`: Thread?
)
