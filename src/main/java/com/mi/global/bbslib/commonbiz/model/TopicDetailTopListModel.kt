/*
 * Response wrapper holding code, msg, tc and an optional list of discover records.
 */
package com.mi.global.bbslib.commonbiz.model

data class TopicDetailTopListModel(
    val code: Int,
    val data: List<DiscoverListModel.Data.Record>?,
    val msg: String,
    val tc: String
)
