/*
 * Wraps a layout holding a ViewPager2 so horizontal swipes reach the pager while vertical ones go
 * to the enclosing scrollable parent. Both touch methods first search the children depth-first for
 * the pager, and fall back to plain FrameLayout behaviour if none is found. Intercept and touch
 * handling share startX and startY, and interception also uses isDragging. On ACTION_DOWN both
 * record the start point and block parent interception. Later moves decide from the offset whether
 * to give the gesture back to the parent. Horizontal moves that reach onTouchEvent are copied and
 * forwarded to the pager's inner RecyclerView.
 */
package com.mi.global.bbslib.headlines.util

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class FullSwipeNestedScrollableHost : FrameLayout {
    private var startX = 0f
    private var startY = 0f
    private var isDragging = false
    /**
     * Minimum travel in pixels before a move counts as a drag, read from the system
     * ViewConfiguration when the view is built.
     */
    private val touchSlop: Int

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: android.util.AttributeSet?) : super(context, attrs) {
        touchSlop = android.view.ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    private fun getChildViewPager2(): ViewPager2? {
        return findViewPager2(this)
    }

    companion object {
        /**
         * Returns the first ViewPager2 in pre-order, checking the view itself before its children;
         * returns null when none exists, including for a null view.
         */
        fun findViewPager2(view: View?): ViewPager2? {
            if (view is ViewPager2) {
                return view
            }

            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val result = findViewPager2(view.getChildAt(i))
                    if (result != null) return result
                }
            }
            return null
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val viewPager2 = getChildViewPager2()
        if (viewPager2 == null) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {

            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                isDragging = false
                // Claims the gesture up front so the parent cannot take it before the direction is
                // known.
                parent.requestDisallowInterceptTouchEvent(true)

            }

            MotionEvent.ACTION_MOVE -> {

                val xDif = ev.x - startX
                val yDif = ev.y - startY

                // A horizontal drag is decided once per gesture; after isDragging is set, later
                // moves leave the parent flag as it stands. Example with slop 8: dx 12, dy 5 is
                // horizontal and past slop, so dragging starts. Since dx > 0 the pager is asked
                // about scrolling left (-1); if it is on its first page the answer is false and
                // the parent may intercept again.
                if (!isDragging) {
                    if (Math.abs(xDif) > Math.abs(yDif)) {
                        if (Math.abs(xDif) > touchSlop) {
                            isDragging = true

                            val scrollablePage =
                                viewPager2.canScrollHorizontally(if (xDif > 0) -1 else 1)
                            // 左右事件由pager处理
                            parent.requestDisallowInterceptTouchEvent(scrollablePage)
                        }
                    } else {
                        // 上下事件由父View处理
                        parent.requestDisallowInterceptTouchEvent(false)
                    }

                }


            }

        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val vp = getChildViewPager2() ?: return super.onTouchEvent(event)
        val rv = vp.getChildAt(0) as? RecyclerView ?: return super.onTouchEvent(event)

        // The offsets are computed before the switch, so on ACTION_DOWN they still use the
        // previous gesture's start point; only the MOVE branch relies on them.
        val x = event.x - startX
        val y = event.y - startY

        var swipeHorizontal = Math.abs(x) > Math.abs(y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y

                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!swipeHorizontal) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    return false


                } else {
                    // Copies the event with its coordinates shifted by the RecyclerView's left and
                    // top, so the child receives positions relative to itself.
                    val newEvent = MotionEvent.obtain(
                        event.downTime, event.eventTime,
                        event.action, (event.x - rv.left), (event.y - rv.top), event.metaState
                    )
                    rv.dispatchTouchEvent(newEvent)
                    // The copy came from MotionEvent.obtain, so it is recycled as soon as dispatch
                    // returns.
                    newEvent.recycle()
                }
                return true
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Hands interception back to the parent once the gesture ends or is cancelled.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }

}
