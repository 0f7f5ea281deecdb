/*
 * Holds Gson-mapped options for opening a web page; only url is non-null, while title and both
 * flags may be absent.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class OpenWebInfoModel(
    @SerializedName("isHideTitle") val isHideTitle: Boolean?,
    @SerializedName("isTitleBackForFinish") val isTitleBackForFinish: Boolean?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String,
)
