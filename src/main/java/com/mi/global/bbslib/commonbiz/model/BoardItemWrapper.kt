package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

/**
 * One row of the followed-boards list: 0 a group title, 1 a board, 3 the club list's end text.
 */
data class BoardItemWrapper(
    override val itemType: Int,
    val title: String? = null,
    val board: ForumListModel.Data.ForumListItem.Board? = null,
    val endText: String? = null
) : MultiItemEntity
