package com.mi.global.bbslib.commonbiz.model

import ha.b_2

/**
 * Only data, msg and tc are nullable; code is a plain Int and can never hold null, so a caller
 * cannot tell a zero value from one that was never set.
 */
data class TopicModel(
    @b_2("code")
    val code: Int,
    @b_2("data")
    val `data`: Data?,
    @b_2("msg")
    val msg: String?,
    @b_2("tc")
    val tc: String?
) {
    /**
     * records is nullable and may be null rather than empty, so callers must handle both cases
     * before reading it.
     */
    data class Data(
        @b_2("after")
        val after: String?,
        @b_2("limit")
        val limit: Int,
        @b_2("records")
        val records: List<Record>?,
        @b_2("total")
        val total: Int
    ) {
        /**
         * Each property keeps its string key in the annotation, so renaming a property such as
         * pictureList leaves its "picture" key unchanged.
         */
        data class Record(
            @b_2("announce_cnt")
            val announceCnt: Int,
            @b_2("banner")
            val banner: String?,
            @b_2("create_time")
            val createTime: Long,
            @b_2("format_announce_cnt")
            val formatAnnounceCnt: String?,
            @b_2("format_create_time")
            val formatCreateTime: String?,
            @b_2("hot_value")
            val hotValue: Int,
            @b_2("introduce")
            val introduce: String?,
            @b_2("is_hot")
            val isHot: Int,
            @b_2("is_top")
            val isTop: Int,
            @b_2("order")
            val order: Int,
            @b_2("status")
            val status: Int,
            @b_2("topic_id")
            val topicId: Int,
            @b_2("topic_name")
            val topicName: String?,
            @b_2("url")
            val url: String?,
            @b_2("user_cnt")
            val userCnt: Int,
            @b_2("view_cnt")
            val viewCnt: Int,
            @b_2("picture")
            val pictureList: List<String>?,
            @b_2("mark")
            val mark: String?

        )
    }
}
