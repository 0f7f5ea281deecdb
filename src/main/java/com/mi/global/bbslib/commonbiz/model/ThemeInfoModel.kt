package com.mi.global.bbslib.commonbiz.model

import annotations.JsonKey

/**
 * The "data" key fills eventInfo, so the property name differs from the JSON name.
 */
data class ThemeInfoModel(
    @JsonKey("code")
    val code: Int,
    @JsonKey("msg")
    val msg: String?,
    @JsonKey("info")
    val info: String?,
    @JsonKey("data")
    val eventInfo: ThemeEventInfo?
)
