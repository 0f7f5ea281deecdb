package com.mi.global.bbslib.commonbiz.model

/**
 * The posts shown below a post detail.
 */
data class PostFeedListModel(
    val code: Int = 0,
    val data: DiscoverListModel.Data? = null,
    val msg: String? = null
)
