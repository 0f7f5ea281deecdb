package com.mi.global.bbslib.commonbiz.utils

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.ReplacementSpan

/**
 * A ReplacementSpan that draws text with a linear gradient fill
 * on top of a solid-colour stroke.
 */
class GradientStrokeSpan(
    private val gradientColors: IntArray,
    private val strokeColor: Int?
) : ReplacementSpan() {
    /**
     * Width ignores the stroke, so the 1px outline can reach slightly past the reserved space.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        // width is the plain measured text width
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // 1) Compute gradient shader for the fill
        val endX = x + paint.measureText(text, start, end)
        // The gradient spans exactly the measured text width from x. Null positions space the
        // colours evenly, and CLAMP holds the end colours beyond.
        val gradient = LinearGradient(
            x, 0f,
            endX, 0f,
            gradientColors,
            null,
            Shader.TileMode.CLAMP
        )
        // Kept so the shared paint's shader can be put back after drawing.
        val originalShader = paint.shader
        val strokeWidth = 1.0f
        // 2) Draw the stroke underneath
        if (strokeWidth > 0) {
            // A copy, so the stroke style and null shader never leak into the fill paint. With a
            // null shader the outline is one solid colour.
            val strokePaint = Paint(paint).apply {
                style       = Paint.Style.STROKE
                // strokeColor must be non-null here; null throws NullPointerException.
                color       = strokeColor!!
                isAntiAlias = true
                this.strokeWidth = 1.0f
                shader      = null
            }
            val strText = text.toString()
            canvas.drawText(strText, x, y.toFloat(), strokePaint)
        }

        // 3) Draw the fill with gradient on top
        paint.shader = gradient
        paint.style  = Paint.Style.FILL
        canvas.drawText(text.toString(), x, y.toFloat(), paint)

        // 4) Restore paint state
        paint.shader = originalShader
    }
}
