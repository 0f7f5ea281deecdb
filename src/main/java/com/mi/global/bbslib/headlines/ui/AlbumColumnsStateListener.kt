package com.mi.global.bbslib.headlines.ui

/**
 * Told when a column's collect state changes: the row position, the column id and the new state.
 */
fun interface AlbumColumnsStateListener {
    fun onColumnStateChanged(position: Int, columnsId: Int, isCollect: Boolean)
}
