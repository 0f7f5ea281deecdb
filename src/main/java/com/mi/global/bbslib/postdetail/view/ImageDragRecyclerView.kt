/*
 * A RecyclerView that also feeds its touch events to an optional customTouchListener while keeping
 * normal scrolling and interception. The listener's return value is ignored, and every path still
 * returns the result of the matching super call.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class  ImageDragRecyclerView : RecyclerView {

    var customTouchListener: OnTouchListener?= null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    // Down events reach the custom listener here, all other events in onTouchEvent
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean{
        if (e?.action == MotionEvent.ACTION_DOWN) {
            customTouchListener?.onTouch(this, e)
        }

        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // DOWN was already passed to the listener in onInterceptTouchEvent, so it is skipped here
        // to avoid delivering it twice.
        if (e?.action == MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(e)
        } else {
            customTouchListener?.onTouch(this, e)
        }
        return super.onTouchEvent(e)
    }

}
