/*
 * Watches a RecyclerView and collects which adapter positions and comment-link text views have
 * become sufficiently visible, for ExposureTask to report. The init block registers a
 * layout-change listener and a scroll listener. Both invoke the task held by exposeTaskLazy, which
 * calls checkExposure and schedules the delayed reporting task. checkExposure fills
 * exposedPositions and exposedLinkViews, while exposedPositionSet and exposedLinkSet remember
 * everything ever added so nothing is collected twice. ExposureTask empties the report lists but
 * not the remembered sets.
 */
package com.mi.global.bbslib.postdetail.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.postdetail.view.ExpandableTextView

class ExposureTracker(val mRecyclerView: RecyclerView, val postDetailHelper: ListExposureState, val host: Any) {

    /**
     * A view counts as seen once at least 30% of its measured area is on screen.
     */
    val visibleRatio = 0.3

    /**
     * Holds every position ever collected and is never cleared, so each adapter position is
     * reported at most once per tracker.
     */
    val exposedPositionSet = ArrayList<Int>()
    val exposedPositions = ArrayList<Int>()

    val exposedLinkViews = ArrayList<ExpandableTextView>()
    val exposedLinkSet = ArrayList<String?>()

    /**
     * Written by scrollListener and read by ExposureTask, which reports only while this is idle.
     */
    var scrollState = RecyclerView.SCROLL_STATE_IDLE

    var exposeScheduled = false

    /**
     * lazy runs ExposureTask type 0 once, so the value is a single cached type 2 task shared by
     * every listener call.
     */
    val exposeTaskLazy: Lazy<Any> = lazy(ExposureTask(this, 0))

    val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        (exposeTaskLazy.value as () -> Any).invoke()
    }

    fun checkExposure() {
        if (mRecyclerView.visibility == View.GONE) {
            return
        }
        val layouts = when (mRecyclerView.layoutManager) {
            is LinearLayoutManager -> {
                val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
                arrayListOf(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
            }
            is GridLayoutManager -> {
                val layoutManager = mRecyclerView.layoutManager as GridLayoutManager
                arrayListOf(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
            }
            else -> arrayListOf<Int>()
        }
        val layoutManager = mRecyclerView.layoutManager

        // Both first and last positions are needed. A layout manager that is not a
        // LinearLayoutManager yields an empty list, so no check is made.
        if (null != layoutManager && layouts.size > 1) {
            val first = layouts[0]
            val last = layouts[1]
            if (first <= last) {
                for (i in first..last) {
                    val view = layoutManager.findViewByPosition(i)
                    if (isSufficientlyVisible(view)) {
                        // Skips RecyclerView.NO_POSITION (-1), which the layout manager returns
                        // when nothing is visible.
                        if (i >= 0 && !exposedPositionSet.contains(i)) {
                            exposedPositionSet.add(i)
                            exposedPositions.add(i)
                        }
                    }

                    // Comment links are checked even when the row itself is not sufficiently
                    // visible. They are found one level down inside a child tagged commentList, or
                    // as direct children tagged commentLink.
                    if (view is ViewGroup) {
                        val count = view.childCount
                        for (j in 0 until count) {
                            val child = view.getChildAt(j)
                            if (child.tag == "commentList" && child is ViewGroup) {
                                for (k in 0 until child.childCount) {
                                    val grandChild = child.getChildAt(k)
                                    if (grandChild.tag == "commentLink" && grandChild is ExpandableTextView) {
                                        if (isSufficientlyVisible(grandChild)) {
                                            addLinkView(grandChild)
                                        }
                                    }
                                }
                            } else {
                                if (child.tag == "commentLink" && child is ExpandableTextView) {
                                    if (isSufficientlyVisible(child)) {
                                        addLinkView(child)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    val delayedTaskLazy: Lazy<Any> = lazy(ExposureTask(this, 1))

    /**
     * Link views are kept by the comment id they show, so a recycled view bound to another comment
     * is reported again.
     */
    fun addLinkView(linkView: ExpandableTextView) {
        if (!exposedLinkSet.contains(linkView.identificationId)) {
            exposedLinkSet.add(linkView.identificationId)
            exposedLinkViews.add(linkView)
        }
    }

    fun isSufficientlyVisible(view: View?): Boolean {
        if (view != null && view.visibility != View.GONE) {
            val rect = Rect()
            if (view.getGlobalVisibleRect(rect)) {
                val visibleArea = (rect.height() * rect.width()).toDouble()
                // Example: a 200×100 view needs 200×100×0.3 = 6000 visible px, so a 100×60 visible
                // rect passes and 100×59 fails. getGlobalVisibleRect returns false when the view
                // is fully clipped.
                val totalArea = view.measuredHeight * view.measuredWidth * visibleRatio
                if (visibleArea >= totalArea) {
                    return true
                }
            }
        }

        return false
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            scrollState = newState
            // A return to idle runs the check again, so items collected mid-scroll get a delayed
            // run that now passes the idle test.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) (exposeTaskLazy.value as () -> Any).invoke()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (exposeTaskLazy.value as () -> Any).invoke()
        }
    }

    /**
     * This block sits after the listener properties because Kotlin runs initializers in
     * declaration order. Placed earlier, it would register listeners that are still null.
     */
    init {
        mRecyclerView.addOnLayoutChangeListener(layoutChangeListener)
        mRecyclerView.addOnScrollListener(scrollListener)
    }
}
