package com.mi.global.bbslib.commonbiz.model

/**
 * The title and picture found for a link.
 */
data class LinkResultModel(
    val code: Int = 0,
    val data: LinkInfo? = null,
    val msg: String? = null
)
