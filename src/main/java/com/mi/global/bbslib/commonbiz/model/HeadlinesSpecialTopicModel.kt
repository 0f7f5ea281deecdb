/*
 * Gson-mapped response for special topic blocks. Data holds titled groups, and each group holds
 * threads in the same shape as HeadlinesModel.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class HeadlinesSpecialTopicModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("tc")
    val tc: String?
) {
    data class Data(
        @SerializedName("after")
        val after: String?,
        @SerializedName("thread_list")
        val threadList: List<ThreadList>?
    )

    /**
     * One ThreadList is a single group: a title and its detailList. Either of these may be null.
     */
    data class ThreadList(
        @SerializedName("detail_list")
        val detailList: List<HeadlinesModel.Data.Thread>?,
        @SerializedName("title")
        val title: String?
    )
}
