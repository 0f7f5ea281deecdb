/*
 * Response with code, msg and a nullable list of discover records.
 */
package com.mi.global.bbslib.commonbiz.model

data class ForumRecommendListModel(
    val code: Int,
    val data: List<DiscoverListModel.Data.Record>?,
    val msg: String
)
