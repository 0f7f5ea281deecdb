package com.mi.global.bbslib.commonbiz.model

/**
 * Response envelope: code and msg carry the status, data the payload.
 */
data class LastThreadsModel(
    val code: Int,
    val data: Data,
    val msg: String,
    val tc: String
) {
    /**
     * One page of the latest posts and the cursor for the next page.
     */
    data class Data(
        val after: String? = null,
        val last_tid: Int? = null,
        val last_time_mid: Long? = null,
        val records: List<DiscoverListModel.Data.Record>? = null
    )
}
