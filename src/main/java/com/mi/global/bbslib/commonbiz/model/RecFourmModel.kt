package com.mi.global.bbslib.commonbiz.model

/**
 * Boards recommended to a new user.
 */
data class RecFourmModel(
    val code: Int = 0,
    val data: List<Item>? = null,
    val msg: String? = null
) {
    data class Item(
        val board_id: Int = 0,
        val board_name: String? = null,
        val icon: String? = null,
        override val itemType: Int = 0,
        var isChecked: Boolean = false,
        /** Whether the user follows this forum; set once a follow or leave succeeds. */
        var isFollow: Boolean = false
    ) : com.chad.library.adapter.base2.entity.MultiItemEntity
}
