package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Same code, data and msg envelope as the info model, but not Parcelable, and data may be null.
 */
data class RenovationResultModel(
    @FieldName("code")
    val code: Int,
    @FieldName("data")
    val `data`: RenovationEventConfig?,
    @FieldName("msg")
    val msg: String,
)
