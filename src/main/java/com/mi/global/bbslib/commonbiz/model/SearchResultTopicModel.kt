/*
 * Models a topic search response: code and msg wrap an optional Data page whose nullable records
 * list holds Record items, each exposing itemType through MultiItemEntity for a multi-type
 * adapter.
 */
package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

data class SearchResultTopicModel(
    val code: Int,
    val `data`: Data?,
    val msg: String
) {
    /**
     * Both this page and its records list can be null, so callers must check each before reading
     * entries.
     */
    data class Data(
        val after: String,
        val limit: Int,
        val records: List<Record>?,
        val total: Int
    ) {
        data class Record(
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
            val format_announce_cnt: String,
            override val itemType: Int
        ) : MultiItemEntity
    }
}
