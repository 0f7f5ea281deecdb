package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Here "data" is a plain string rather than an object, and may be null.
 */
data class SyncEmailResultModel(
    @JsonField("code")
    val code:Int,
    @JsonField("data")
    val data:String?,
    @JsonField("msg")
    val msg: String
)
