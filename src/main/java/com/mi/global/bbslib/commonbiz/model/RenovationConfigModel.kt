package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * data is nullable, so callers must handle a response that carries no event config.
 */
data class RenovationConfigModel(
    @FieldName("code")
    val code: Int,
    @FieldName("data")
    val data: EventConfigData?,
    @FieldName("msg")
    val msg: String
)
