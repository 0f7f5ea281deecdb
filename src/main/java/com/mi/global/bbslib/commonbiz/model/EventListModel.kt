/*
 * Paged event-list response: code, msg and a Data page holding Thread records alongside limit,
 * page and total.
 */
package com.mi.global.bbslib.commonbiz.model

data class EventListModel(
    val code: Int,
    val data: Data,
    val msg: String,
    val tc: String,
    val ts: Long
) {
    data class Data(
        val limit: Int,
        val page: Int,
        val total: Int,
        val records: List<Thread>
    )
}
