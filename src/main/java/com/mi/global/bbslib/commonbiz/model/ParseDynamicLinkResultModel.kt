/*
 * Maps a Gson response where the JSON "data" object fills result, which holds a target URL and
 * site; result may be null.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class ParseDynamicLinkResultModel(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val result: DynamicLinkResult?,
    @SerializedName("msg") val msg: String?,
) {
    data class DynamicLinkResult(
        @SerializedName("target_url") val targetUrl: String?,
        @SerializedName("site") val site: String?,
    )
}
