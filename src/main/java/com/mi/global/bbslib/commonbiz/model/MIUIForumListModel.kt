package com.mi.global.bbslib.commonbiz.model

/**
 * The boards of a special subject, grouped like the forum list (list[0].board_list).
 */
data class MIUIForumListModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val list: List<ForumListModel.Data.ForumListItem?>? = null,
        val rom_download_link: String? = null
    )
}
