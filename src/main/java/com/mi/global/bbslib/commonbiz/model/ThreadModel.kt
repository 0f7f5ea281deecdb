package com.mi.global.bbslib.commonbiz.model

import annotations.JsonKey

/**
 * `data` is back-quoted only to keep the JSON key name as the property name.
 */
data class ThreadModel(
    @JsonKey("code")
    val code: Int,
    @JsonKey("msg")
    val msg: String?,
    @JsonKey("data")
    val `data`: Thread?
)
