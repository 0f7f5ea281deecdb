/*
 * Holds a response with a status code, a message and a list of topic entries, each carrying
 * counts, flags, ordering and display fields.
 */
package com.mi.global.bbslib.commonbiz.model

data class TopicRecommendModel(
    val code: Int,
    val data: List<Data>,
    val msg: String
) {
    /**
     * Each entry keeps the numeric announce_cnt alongside a separate string, format_announce_cnt.
     */
    data class Data(
        val announce_cnt: Int,
        val banner: String,
        val create_time: Long,
        val hot_value: Int,
        val introduce: String,
        val is_hot: Int,
        val is_top: Int,
        val order: Int,
        val status: Int,
        val topic_id: Int,
        val topic_name: String,
        val url: String,
        val user_cnt: Int,
        val view_cnt: Int,
        val format_announce_cnt:String
    )
}
