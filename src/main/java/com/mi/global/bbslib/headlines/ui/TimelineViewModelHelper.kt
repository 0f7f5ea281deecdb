package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.MutableLiveData

/**
 * The timeline's shared state that the headlines screens keep in step.
 */
object TimelineViewModelHelper {
    val timelineViewModel = TimelineViewModel()

    class TimelineViewModel {
        /** The last column collect change: the timeline's column rows redraw from it. */
        val columnCollectedEvent = MutableLiveData<AlbumEvent>()

        fun updateColumnCollectedEvent(position: Int, columnsId: Int, isCollect: Boolean) {
            columnCollectedEvent.postValue(AlbumEvent(position, columnsId, isCollect))
        }
    }
}
