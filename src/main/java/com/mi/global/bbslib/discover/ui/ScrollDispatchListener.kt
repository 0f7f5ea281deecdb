/*
 * Handles RecyclerView scroll callbacks for one of two targets. The constructor that runs fixes
 * mode, target and the starting scrollOffset. scrollOffset means different things in each mode: in
 * mode 0 it is a running total of vertical scroll, and in mode 1 it holds the latest scroll state.
 */
package com.mi.global.bbslib.discover.ui

import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.widget.recyclerview.NestedRecyclerView

// Mode 0 fades the activity's title bar in over the first 1000px of scrolling;
// mode 1 forwards scroll events to the nested recycler view's own listeners.
class ScrollDispatchListener : RecyclerView.OnScrollListener {

    constructor(mIUIActivity: MIUIActivity) : super() {
        this.mode = 0
        this.target = mIUIActivity
        this.scrollOffset = 0
    }

    constructor(nestedRecyclerView: NestedRecyclerView) : super() {
        this.mode = 1
        this.target = nestedRecyclerView
        // Stays -1 until the first state change overwrites it.
        this.scrollOffset = -1
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            1 -> {
                this.scrollOffset = newState
                val rv = target as NestedRecyclerView
                rv.scrollTracker.state = 1
                for (listener in rv.scrollListeners) {
                    listener.onScrollStateChanged(recyclerView, newState)
                }
            }
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    val mode: Int
    val target: KeyEvent.Callback
    var scrollOffset: Int

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                // Adding dy keeps a running total, so scrolling back up lowers it and fades the
                // bar out again.
                scrollOffset += dy
                val offset = if (this.scrollOffset > 1000) 1000 else this.scrollOffset
                // Example: a total of 250 gives alpha 0.25; any total over 1000 is clamped, which
                // gives a fully opaque bar at 1.0.
                val alpha = (offset * 1.0f) / 1000
                val act = target as MIUIActivity
                act.binding.titleBar.setAlpha(alpha)
            }
            else -> {
                val distance = Math.abs(dy).toFloat()
                val rv = target as NestedRecyclerView
                // dy is an integer, so this skips only calls with no vertical distance, such as
                // purely horizontal scrolls.
                if (distance > 0.1f) {
                    rv.scrollTracker.state = 1
                }
                for (listener in rv.scrollListeners) {
                    // dx is replaced by 0, so the forwarded listeners see only vertical movement.
                    listener.onScrolled(recyclerView, 0, dy)
                }
            }
        }
    }
}
