package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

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
    ) : MultiItemEntity {
        // The menu adapter picks its row layout by position (getDefItemViewType), not by this.
        override val itemType: Int
            get() = type
    }
}
