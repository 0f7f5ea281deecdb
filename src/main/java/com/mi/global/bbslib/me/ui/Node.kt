package com.mi.global.bbslib.me.ui

/**
 * One row of the hobby list: its data (a hobby, InterestedISampleItem, for a checkable row; a
 * group's own data otherwise) and, for a group, the rows shown under it once it is expanded.
 */
class Node(
    val data: Any?,
    val childNode: List<Node>? = null
) {
    var isExpanded: Boolean = false
}
