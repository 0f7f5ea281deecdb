/*
 * Maps a paged pendant list response; data and its list may both be null.
 */
package com.mi.global.bbslib.commonbiz.model

data class  PendantModel(
    val code: Int,
    val `data`: Data?,
    val msg: String
) {
    data class Data(
        val pageNum: Int,
        val pageSize: Int,
        val total: Int,
        val list: List<PendantItem>?
    ) {
        /**
         * Defaults fill missing fields with zero or empty strings; wear_state is a var so it can
         * be changed in place.
         */
        data class PendantItem(
            val pendant_id: Int = 0,
            val title: String = "",
            val image: String = "",
            val expiration_state: Int = 0,
            val expiration_time: Long = 0,
            var wear_state: Int = 0)

    }
}
