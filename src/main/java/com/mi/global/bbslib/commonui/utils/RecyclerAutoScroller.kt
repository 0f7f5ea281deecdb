package com.mi.global.bbslib.commonui.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls a horizontal list on its own, [direction] pixels a frame (negative scrolls the other way),
 * from [start] until [cancelPending].
 */
class RecyclerAutoScroller(private val recyclerView: RecyclerView) : Runnable {

    var direction: Int = 2

    override fun run() {
        recyclerView.scrollBy(direction, 0)
        recyclerView.postDelayed(this, FRAME_DELAY)
    }

    fun start() {
        cancelPending()
        recyclerView.postDelayed(this, FRAME_DELAY)
    }

    fun cancelPending() {
        recyclerView.removeCallbacks(this)
    }

    private companion object {
        const val FRAME_DELAY = 16L
    }
}
