/*
 * Gson envelope for a page of recommended forum posts; every top-level field except code is
 * nullable, so a response without "data" leaves recommendList null.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class XfcForumRecommendListModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val recommendList: XfcRecommendList?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("tc")
    val tc: String?,
    @SerializedName("ts")
    val ts: Int?
) {
    /**
     * Paging block: after and limit come with the records, which reuse DiscoverListModel's record
     * type and may be null.
     */
    data class XfcRecommendList(
        @SerializedName("total")
        val total: Int,
        @SerializedName("after")
        val after: String,
        @SerializedName("limit")
        val limit: Int,
        @SerializedName("secondStatus")
        val secondStatus: Boolean,
        @SerializedName("records")
        val records: List<DiscoverListModel.Data.Record>?
    )
}
