/*
 * Turns a topic-detail response into a search-result record, using 0 or an empty string for every
 * field when data is null; the last argument is always 0L.
 */
@file:JvmName("TopicDetailInfoModelKt")

package com.mi.global.bbslib.commonbiz.model

fun TopicDetailInfoModel.formatToTopicRecord() =
    TopicSearchResultModel.Data.Record(this.data?.announce_cnt ?: 0,
        this.data?.banner ?: "", this.data?.create_time ?: 0,
        this.data?.hot_value ?: 0, this.data?.introduce ?: "",
        this.data?.is_hot ?: 0, this.data?.is_top ?: 0,
        this.data?.order ?: 0,
        this.data?.status ?: 0, this.data?.topic_id ?: 0,
        this.data?.topic_name ?: "", this.data?.url ?: "",
        this.data?.user_cnt ?: 0, this.data?.view_cnt ?: 0,
        0L)
