/*
 * A WebView that can sit inside a scrolling parent. It claims a touch gesture as soon as the
 * gesture starts. It hands the gesture back to the parent once its own content hits a scroll edge
 * or the gesture ends.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class NestedWebView : WebView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (clampedX || clampedY) {
            // When scrolling is clamped at an edge, the parent may intercept again, so the outer
            // container continues the scroll.
            requestDisallowInterceptTouchEvent(false)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when {
            event?.action == MotionEvent.ACTION_DOWN -> {
                // This blocks the parent from taking the gesture, so the page scrolls first.
                requestDisallowInterceptTouchEvent(true)
            }

            event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL -> {
                requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }
}
