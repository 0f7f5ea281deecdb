/*
 * Draws one stroked curve across the view. It starts at the left inset on the vertical middle,
 * dips by the curve depth to its lowest point at the horizontal centre, and rises back to the
 * right inset. A horizontal gradient spanning the full width colours the stroke. All three
 * starting colours are transparent, so nothing shows until setPathColors supplies colours and
 * triggers a redraw.
 */
package com.mi.global.bbslib.postdetail.ui.growth.path

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonui.CommonUiColors

class PathView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private var colors = intArrayOf(
        ContextCompat.getColor(
            context,
            CommonUiColors.transparent
        ),
        ContextCompat.getColor(context, CommonUiColors.transparent),
        ContextCompat.getColor(context, CommonUiColors.transparent)
    )

    private var gradient: LinearGradient? = null
    val path = Path()
    private val startX = DpLazyHolder.pathInset()
    private val endX = DpLazyHolder.pathInset()
    private val curveHeight = DpLazyHolder.curveDepth.value.toFloat()

    /**
     * Holds a copy of the colours the current gradient was built from. Because it is a copy, later
     * edits to the same array passed to setPathColors are still detected.
     */
    private var lastColors: IntArray? = null

    /** Scroll length of one level along the path: the path's own height. */
    val maxRange: Int get() = measuredHeight

    /** What the path keeps in view below a level: the depth of its curve. */
    val minRange: Int get() = curveHeight.toInt()

    init {
        paint.apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = DpLazyHolder.lineWidth()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Create gradient if it doesn't exist or colors have changed
        if (gradient == null || !colors.contentEquals(lastColors)) {
            gradient = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                0f,
                colors,
                null,
                Shader.TileMode.CLAMP
            )
            lastColors = colors.copyOf()
        }

        // Set the shader
        paint.shader = gradient

        val centerX = width / 2f
        val centerY = height / 2f

        // The path is rebuilt on every draw, so size changes take effect, and the public path
        // always holds the last drawn shape.
        path.reset()
        path.moveTo(startX.toFloat(), centerY)
        // For example, with width 200, height 100 and an inset of 10, the curve runs from (10, 50)
        // via control (55, 50 + depth) to (100, 50 + depth). Both control points lie on that
        // bottom line, so the two halves meet at the centre with a flat tangent.
        path.quadTo(
            (startX + centerX) / 2f, centerY + curveHeight, centerX, centerY + curveHeight
        )

        path.quadTo(
            (centerX + (width - endX)) / 2f, centerY + curveHeight, (width - endX).toFloat(), centerY
        )

        canvas.drawPath(path, paint)
    }

    /**
     * Keeps the caller's array itself. onDraw compares its contents with the last copy, so passing
     * identical colours does not rebuild the gradient.
     */
    fun setPathColors(colors: IntArray) {
        this.colors = colors
        invalidate()
    }
}
