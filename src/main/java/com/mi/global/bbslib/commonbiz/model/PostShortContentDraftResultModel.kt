package com.mi.global.bbslib.commonbiz.model

/**
 * Answer of saving a draft: the draft id.
 */
data class PostShortContentDraftResultModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val draft_id: Long = 0L
    )
}
