package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Response envelope for an imagery submit; submitResult is nullable, so callers must handle a
 * missing "data" object.
 */
data class SubmitImageryResultModel(
    @JsonField("code")
    val code: Int,
    @JsonField("data")
    val submitResult:SubmitResultInfo?,
    @JsonField("msg")
    val msg: String?
)
