package com.mi.global.bbslib.commonbiz.model

/**
 * Answer of creating a topic: the new topic's id.
 */
data class CreateTopicResultModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val id: Int = 0,
        val topic_name: String? = null
    )
}
