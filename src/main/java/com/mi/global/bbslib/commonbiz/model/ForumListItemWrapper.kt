package com.mi.global.bbslib.commonbiz.model

/**
 * One group of boards under board_type; board_list may be null, so treat it as empty.
 */
data class ForumListItemWrapper(
    val board_list: MutableList<BoardItemWrapper>?,
    val board_type: String,
    val xfc_tag: Boolean,
) {
    /** The group's type as the forum page compares it (its board_type). */
    val type: String
        get() = board_type
}

/**
 * The board rows of the whole forum list as the forum page's board column shows them: each group
 * under its title row (a group without one gets its board_type as title), in the list's order.
 */
val List<ForumListItemWrapper>.forum_list: List<BoardItemWrapper>
    get() = flatMap { group ->
        val rows = group.board_list.orEmpty()
        if (rows.firstOrNull()?.itemType == 0) rows else listOf(BoardItemWrapper(0, group.board_type)) + rows
    }
