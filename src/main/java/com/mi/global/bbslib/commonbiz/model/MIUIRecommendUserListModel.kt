/*
 * Holds the recommended authors as the server returns them; only follow_status is mutable, so a
 * row's follow state can change in place.
 */
package com.mi.global.bbslib.commonbiz.model

/**
 * Users recommended for a special subject.
 */
data class MIUIRecommendUserListModel(
    val code: Int = 0,
    val data: List<Data>? = null,
    val msg: String? = null
) {
    data class Data(
        val author_id: String? = null,
        val author_name: String? = null,
        val head_url: String? = null,
        var follow_status: Boolean = false
    )
}
