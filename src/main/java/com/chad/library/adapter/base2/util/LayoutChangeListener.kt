/*
 * Reacts to layout changes of the tracked RecyclerView by posting the listener's initial
 * check-and-upload pass 300 ms later, through SwitchRunnable kind 3. It stops scheduling once that
 * pass sets initData, and skips while exposure is off or the list has no children.
 */
package com.chad.library.adapter.base2.util

import android.view.View

internal class LayoutChangeListener(
    private val listener: RvItemExposureListener
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (!listener.enableExposure) {
            return
        }
        if (listener.initData) {
            return
        }
        if (listener.mRecyclerView.childCount <= 0) {
            return
        }
        // Each qualifying layout change posts a new runnable, so several relayouts within 300 ms
        // can queue several passes.
        listener.mRecyclerView.postDelayed(
            SwitchRunnable(
                3,
                listener.checkChildExposeStatusRunnable
            ), 300
        )
    }
    companion object {
        @JvmStatic
        fun invokeLayoutCallback(callback: ()->Unit) {
            callback()
        }
    }
}
