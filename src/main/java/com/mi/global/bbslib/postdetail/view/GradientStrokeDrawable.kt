/*
 * Paints a rounded background in two passes: onBoundsChange rebuilds both rectangles and both
 * shaders whenever the size changes, and draw only replays them, so nothing shows before bounds
 * are set. Fill and stroke share one corner radius.
 */
package com.mi.global.bbslib.postdetail.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Rounded rectangle filled with a top-to-bottom gradient of fillColors and outlined with a 1px
 * top-to-bottom gradient of strokeColors (a single colour in either array gives a plain colour).
 */
class GradientStrokeDrawable(
    private val fillColors: IntArray,
    private val strokeColors: IntArray,
    private val radius: Float
) : Drawable() {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH
    }
    private val fillRect = RectF()
    private val strokeRect = RectF()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        fillRect.set(bounds)
        val half = STROKE_WIDTH / 2
        // The stroke is centred on its path, so insetting by half its width (bounds 0..100 become
        // 0.5..99.5) keeps the whole 1px line inside the bounds.
        strokeRect.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half)
        applyColors(fillPaint, fillColors, bounds)
        applyColors(strokePaint, strokeColors, bounds)
    }

    private fun applyColors(paint: Paint, colors: IntArray, bounds: Rect) {
        // Clearing the shader first lets the single-colour branch show through paint.color; an
        // empty array gives colour 0, which is fully transparent.
        paint.shader = null
        when {
            colors.isEmpty() -> paint.color = 0
            colors.size == 1 -> paint.color = colors[0]
            else -> paint.shader = LinearGradient(
                0f, bounds.top.toFloat(), 0f, bounds.bottom.toFloat(), colors, null, Shader.TileMode.CLAMP
            )
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(fillRect, radius, radius, fillPaint)
        // An empty stroke array skips the outline, while the fill is always drawn.
        if (strokeColors.isNotEmpty()) {
            canvas.drawRoundRect(strokeRect, radius, radius, strokePaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val STROKE_WIDTH = 1f
    }
}
