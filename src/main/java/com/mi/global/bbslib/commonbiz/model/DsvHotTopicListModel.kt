package com.mi.global.bbslib.commonbiz.model

/**
 * The hot topics shown at the top of the discover page.
 */
data class DsvHotTopicListModel(
    val code: Int = 0,
    val data: List<Data>? = null,
    val msg: String? = null
) {
    data class Data(
        val topic_id: Int = 0,
        val topic_name: String? = null
    )
}
