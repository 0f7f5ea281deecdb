package com.mi.global.bbslib.commonbiz.model

/**
 * The title and picture found for a link.
 */
data class LinkResultModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val url: String? = null,
        val title: String? = null,
        val image: String? = null,
        val description: String? = null
    )
}
