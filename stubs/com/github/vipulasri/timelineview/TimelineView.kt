// Stand-in for timelineview (com.github.vipulasri.timelineview, not served here): one step of a
// timeline, a marker with a line running in from the previous step and out to the next one; the
// line type (0 middle, 1 first, 2 last, 3 only step) leaves out the lines that have no neighbour.
package com.github.vipulasri.timelineview

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

class TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var marker: Drawable? = null
        set(value) { field = value; invalidate() }
    var markerSize: Int = (20 * resources.displayMetrics.density).toInt()
        set(value) { field = value; invalidate() }
    var markerColor: Int = 0
        set(value) { field = value; invalidate() }
    var isMarkerInCenter: Boolean = true
        set(value) { field = value; invalidate() }
    var markerPaddingLeft: Int = 0
    var markerPaddingTop: Int = 0
    var markerPaddingRight: Int = 0
    var markerPaddingBottom: Int = 0
    var linePadding: Int = 0
    var lineWidth: Int = (2 * resources.displayMetrics.density).toInt()
        set(value) { field = value; invalidate() }
    /** 0 solid, otherwise dashed with lineStyleDashLength and lineStyleDashGap. */
    var lineStyle: Int = 0
        set(value) { field = value; invalidate() }
    var lineStyleDashLength: Int = (8 * resources.displayMetrics.density).toInt()
    var lineStyleDashGap: Int = (4 * resources.displayMetrics.density).toInt()

    private var startLineColor: Int = 0xFF888888.toInt()
    private var endLineColor: Int = 0xFF888888.toInt()
    private var showStartLine = true
    private var showEndLine = true
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Shows the lines the line type has: no start line on the first step, no end line on the last. */
    fun initLine(lineType: Int) {
        showStartLine = lineType != 1 && lineType != 3
        showEndLine = lineType != 2 && lineType != 3
        invalidate()
    }

    fun setStartLineColor(color: Int, lineType: Int) {
        startLineColor = color
        initLine(lineType)
    }

    fun setEndLineColor(color: Int, lineType: Int) {
        endLineColor = color
        initLine(lineType)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val size = minOf(markerSize.toFloat(), right - left, bottom - top).coerceAtLeast(0f)
        // The line runs horizontally through the marker, from step to step.
        val cx = if (isMarkerInCenter) (left + right) / 2f else left + markerPaddingLeft + size / 2f
        val cy = top + markerPaddingTop + size / 2f
        val markerLeft = cx - size / 2f
        val markerRight = cx + size / 2f

        linePaint.strokeWidth = lineWidth.toFloat()
        linePaint.style = Paint.Style.STROKE
        linePaint.pathEffect = if (lineStyle != 0) {
            DashPathEffect(floatArrayOf(lineStyleDashLength.toFloat(), lineStyleDashGap.toFloat()), 0f)
        } else {
            null
        }
        if (showStartLine) {
            linePaint.color = startLineColor
            canvas.drawLine(0f, cy, markerLeft - linePadding, cy, linePaint)
        }
        if (showEndLine) {
            linePaint.color = endLineColor
            canvas.drawLine(markerRight + linePadding, cy, width.toFloat(), cy, linePaint)
        }

        val drawable = marker
        if (drawable != null) {
            drawable.setBounds(markerLeft.toInt(), (cy - size / 2f).toInt(), markerRight.toInt(), (cy + size / 2f).toInt())
            drawable.draw(canvas)
        } else {
            markerPaint.color = markerColor
            canvas.drawCircle(cx, cy, size / 2f, markerPaint)
        }
    }
}
