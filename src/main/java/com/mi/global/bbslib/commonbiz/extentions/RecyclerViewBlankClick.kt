package com.mi.global.bbslib.commonbiz.extentions

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Runs action on a tap that lands on no item of the list (its empty space), as a click on the
 * list itself; taps on items go to the items as usual.
 */
@SuppressLint("ClickableViewAccessibility")
fun RecyclerView.setOnBlankClickListener(action: () -> Unit) {
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (findChildViewUnder(e.x, e.y) == null) {
                action()
                return true
            }
            return false
        }
    })
    setOnTouchListener { _, event ->
        detector.onTouchEvent(event)
        false
    }
}
