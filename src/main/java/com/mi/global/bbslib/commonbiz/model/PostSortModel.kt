package com.mi.global.bbslib.commonbiz.model

/**
 * A sort choice of a post list: its label and the sort type sent to the server.
 */
data class PostSortModel(
    val title: String,
    val type: Int
) {
    /** Whether this is the sort now picked in the popup. */
    var isSelected: Boolean = false
}
