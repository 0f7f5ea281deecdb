package com.mi.global.bbslib.commonbiz.model

/**
 * The notification categories and their unread counts.
 */
data class NotificationModel(
    val code: Int = 0,
    val data: List<Data>? = null,
    val msg: String? = null
) {
    data class Data(
        val type: Int = 0,
        val name: String? = null,
        val unread_cnt: Int = 0
    )
}
