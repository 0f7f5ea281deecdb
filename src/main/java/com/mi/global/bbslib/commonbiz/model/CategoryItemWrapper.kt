package com.mi.global.bbslib.commonbiz.model

/**
 * One row of the forum page's category column: its key (category, "joined" for the followed boards
 * that open the forum list), the name it shows, the board group it stands for and whether it is the
 * selected one (not part of equality, so a selected row still finds itself in a fresh list).
 */
data class CategoryItemWrapper(
    val itemType: CategoryItemType,
    val category: String,
    val name: String,
    val board: ForumListItemWrapper?,
) {
    var selected: Boolean = false

    companion object {
        /** The row of the forum list's group at index (the first group is the followed boards). */
        fun of(index: Int, group: ForumListItemWrapper, type: CategoryItemType = CategoryItemType.FORUMTYPE) =
            CategoryItemWrapper(type, if (index == 0) "joined" else group.board_type, group.board_type, group)
    }
}
