package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

/**
 * One row of a settings list: icon, title and subtitle. type picks the row layout (0 plain,
 * 1 switch, 2 divider line, 4 with subtitle); checkStatus is the switch state.
 */
data class AppSettingsModel(
    val icon: Int,
    val title: String,
    val subtitle: String,
    val type: Int = 0,
    var checkStatus: Boolean = false,
    var showDividerTop: Boolean = false,
    var showDividerBottom: Boolean = false
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}
