/*
 * Paged response of event users; each Record holds identity, avatar, status and apply_time.
 */
package com.mi.global.bbslib.commonbiz.model

data class EventUsersListModel(
    val code: Int,
    val msg: String,
    val data: Data,
    val tc: String
) {
    data class Data(
        val page: Int,
        val records: List<Record>?,
        val total: Int,
        val total_page: Int
    )

    data class Record(
        val apply_time: Long,
        val avatar: String,
        val status: Int,
        val user_id: String,
        val username: String
    )
}
