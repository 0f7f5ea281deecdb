/*
 * A link movement method that sends a tap on a ClickableSpan straight to that span and hands other
 * touches to LinkMovementMethod.
 */
package com.mi.global.bbslib.postdetail.util

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView

class ClickableLinkMovementMethod: LinkMovementMethod() {
    companion object {
        var instance: ClickableLinkMovementMethod? = null
    }

    private var handled = false

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        // A touch with Shift held skips the span lookup and goes straight to the base class.
        if (event.metaState and KeyEvent.META_SHIFT_ON != 0 || handled) {
            handled = true
            return super.onTouchEvent(widget, buffer, event)
        } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            // Turns the touch point into layout coordinates by subtracting the padding and adding
            // the scroll; for example, x 100 with left padding 20 and scrollX 30 gives 110.
            var x = event.x.toInt()
            var y = event.y.toInt()
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val spans = buffer.getSpans(off, off, ClickableSpan::class.java)
            // DOWN on a span is consumed without a click so that the UP can reach it; only UP
            // calls onClick, on the first span found at the offset.
            return if (spans.isEmpty()) {
                handled = true
                super.onTouchEvent(widget, buffer, event)
            } else {
                if (action == MotionEvent.ACTION_UP) {
                    spans[0].onClick(widget)
                }
                true
            }
        }
        handled = true
        return super.onTouchEvent(widget, buffer, event)
    }
}
