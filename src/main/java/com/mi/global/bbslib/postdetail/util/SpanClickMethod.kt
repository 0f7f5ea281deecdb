/*
 * Extends LinkMovementMethod with two behaviours picked by mode. Mode 0 swallows move events and
 * passes all other events to LinkMovementMethod. Any other mode maps a down or up touch to the
 * character under the finger, fires the first ClickableSpan there on up, and consumes every event.
 * The companion holds two shared, nullable instances that start as null.
 */
package com.mi.global.bbslib.postdetail.util

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class SpanClickMethod(val mode: Int) : LinkMovementMethod() {

    companion object {
        @JvmField
        var defaultInstance: SpanClickMethod? = null

        @JvmField
        var clickableInstance: SpanClickMethod? = null
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (mode == 0) {
            // 模式 0：直接消费移动事件，其余事件交给父类处理
            return when (event.action) {
                MotionEvent.ACTION_MOVE -> true
                else -> super.onTouchEvent(widget, buffer, event)
            }
        }

        // 可点击模式：处理点击事件（如 Span 点击）
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Touch coordinates are converted into text-layout coordinates by removing padding and
            // adding scroll; a touch at x 50 with left padding 16 and scrollX 0 becomes 34.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            // off is the character offset nearest x on the touched line; only spans covering that
            // exact offset are returned.
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val link = buffer.getSpans(
                off,
                off,
                ClickableSpan::class.java
            )
            // Only the first matching span fires, and only on up; a down is consumed whether or
            // not a span is found.
            if (link.isNotEmpty() && action == MotionEvent.ACTION_UP) {
                link[0].onClick(widget)
            }
            return true
        }
        return true // 可点击模式下拦截所有事件
    }

}
