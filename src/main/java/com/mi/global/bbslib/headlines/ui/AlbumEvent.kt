package com.mi.global.bbslib.headlines.ui

import com.mi.global.bbslib.commonbiz.eventbus.BbsEvent

/**
 * A column's collect state changed: the row position, the column id and whether it is collected now.
 */
data class AlbumEvent(
    val position: Int,
    val columnsId: Int,
    val isCollect: Boolean
) : BbsEvent
