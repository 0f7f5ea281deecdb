package com.mi.global.bbslib.commonbiz.model

/**
 * Posts recommended for a special subject.
 */
data class MIUIRecommendThreadsModel(
    val code: Int = 0,
    val data: DiscoverListModel.Data? = null,
    val msg: String? = null
)
