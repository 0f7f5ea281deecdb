package com.mi.global.bbslib.headlines.ui

import com.mi.global.bbslib.commonbiz.eventbus.BbsEventBus

object Utils {
    /** Sends a column's collect change to the app's event bus, for the screens that show the column. */
    fun sendUpdateColumnEvent(event: AlbumEvent) {
        BbsEventBus.eventFlow.tryEmit(event)
    }
}
