package com.mi.global.bbslib.commonbiz.model

/**
 * One group of boards under board_type; board_list may be null, so treat it as empty.
 */
data class ForumListItemWrapper(
    val board_list: List<BoardItemWrapper>?,
    val board_type: String,
    val xfc_tag: Boolean,
)
