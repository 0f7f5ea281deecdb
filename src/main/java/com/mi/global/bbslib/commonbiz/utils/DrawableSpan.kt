/*
 * Draws an ImageSpan's drawable centred on the vertical middle of the text's glyph box instead of
 * resting on the baseline. It does this by shifting the canvas before drawing, and the mode passed
 * to the constructor picks the branch in draw.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class DrawableSpan(private val mode: Int, drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

        val drawable = drawable
        val fontMetricsInt = paint.fontMetricsInt
        when (mode) {
            0 -> {
                // The baseline y plus the midpoint of ascent and descent gives the text's centre,
                // and subtracting half the drawable's bottom puts the drawable's centre there. For
                // example, y=100, ascent=-40, descent=10 and bottom=20 give (170/2) - 10 = 75,
                // using integer division.
                val transY =
                    ((fontMetricsInt.ascent + fontMetricsInt.descent + y + y) / 2) - (drawable.bounds.bottom / 2)
                // save/restore keeps the translate from moving whatever is drawn after this span.
                canvas.save()
                canvas.translate(x, transY.toFloat())
                drawable.draw(canvas)
                canvas.restore()
            }
            else -> {
                val transY =
                    ((y * 2 + fontMetricsInt.descent + fontMetricsInt.ascent) / 2) - (drawable.bounds.bottom / 2)
                canvas.save()
                canvas.translate(x, transY.toFloat())
                drawable.draw(canvas)
                canvas.restore()
            }

        }


    }
}
