/*
 * Gson envelope whose "data" field is a single Boolean, read here as isShow.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class XfcManageConfigModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val isShow: Boolean,
    @SerializedName("msg")
    val msg: String?
)
