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
