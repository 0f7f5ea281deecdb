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
) : MultiItemEntity {
    /** The row's kind as the forum page's sticky header reads it (a name ending in _TITLE for a group title). */
    val type: BoardRowType?
        get() = BoardRowType.entries.firstOrNull { it.itemType == itemType }

    /** The text a title row shows (its group's name). */
    val typeContext: String?
        get() = title
}

/** The kinds of rows of the followed-boards list, by itemType. */
enum class BoardRowType(val itemType: Int) {
    BOARD_TITLE(0),
    BOARD(1),
    END_TEXT(3)
}
