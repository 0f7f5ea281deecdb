/*
 * Wraps a response whose nullable data is a RenovationEventConfig; unlike the info model, it is
 * not Parcelable.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class RenovationResultModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: RenovationEventConfig?,
    @SerializedName("msg")
    val msg: String,
)
