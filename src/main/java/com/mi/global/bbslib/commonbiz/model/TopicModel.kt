/*
 * Holds a paged topic-list response as Gson parses it from JSON. TopicModel carries code, msg, tc
 * and an optional Data; Data carries one page of Records with after, limit and total; each Record
 * describes one topic. @SerializedName binds every property to its JSON key, so renaming a Kotlin
 * property leaves parsing intact, but editing a key string breaks it.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class TopicModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("tc")
    val tc: String?
) {
    /**
     * records may be null as well as empty, so callers must handle both before iterating.
     */
    data class Data(
        @SerializedName("after")
        val after: String?,
        @SerializedName("limit")
        val limit: Int,
        @SerializedName("records")
        val records: List<Record>?,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * Some counts and times appear twice, raw as Int or Long and preformatted as String, and
         * isHot and isTop are plain Ints, not Booleans.
         */
        data class Record(
            @SerializedName("announce_cnt")
            val announceCnt: Int,
            @SerializedName("banner")
            val banner: String?,
            @SerializedName("create_time")
            val createTime: Long,
            @SerializedName("format_announce_cnt")
            val formatAnnounceCnt: String?,
            @SerializedName("format_create_time")
            val formatCreateTime: String?,
            @SerializedName("hot_value")
            val hotValue: Int,
            @SerializedName("introduce")
            val introduce: String?,
            @SerializedName("is_hot")
            val isHot: Int,
            @SerializedName("is_top")
            val isTop: Int,
            @SerializedName("order")
            val order: Int,
            @SerializedName("status")
            val status: Int,
            @SerializedName("topic_id")
            val topicId: Int,
            @SerializedName("topic_name")
            val topicName: String?,
            @SerializedName("url")
            val url: String?,
            @SerializedName("user_cnt")
            val userCnt: Int,
            @SerializedName("view_cnt")
            val viewCnt: Int,
            @SerializedName("picture")
            val pictureList: List<String>?,
            @SerializedName("mark")
            val mark: String?

        )
    }
}
