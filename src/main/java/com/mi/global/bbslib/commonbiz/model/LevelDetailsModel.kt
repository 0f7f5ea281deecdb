package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

/**
 * 等级详情model
 */
data class LevelDetailsModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val levelDetails: LevelDetails?,
    @SerializedName("msg")
    val msg: String?
)
