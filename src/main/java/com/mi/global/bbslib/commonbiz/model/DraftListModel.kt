package com.mi.global.bbslib.commonbiz.model

/**
 * One page of the user's drafts.
 */
data class DraftListModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val after: String? = null,
        val records: List<Thread>? = null
    )
}
