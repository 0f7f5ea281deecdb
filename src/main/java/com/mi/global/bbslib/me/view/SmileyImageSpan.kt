/*
 * Draws a smiley drawable inside text so that its top sits on the font's ascent line, pushed down
 * by a fixed pixel offset, instead of using ImageSpan's own alignment.
 */
package com.mi.global.bbslib.me.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

internal class SmileyImageSpan(private val baselineOffset: Int, drawable: Drawable) :
    ImageSpan(drawable) {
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
        val d = drawable
        val fm = paint.fontMetricsInt
        // Example: baseline y 100, ascent -30, bounds top 0 and offset 4 give 74, so the image
        // starts 26 px above the baseline.
        val transY = y + fm.ascent - d.bounds.top + baselineOffset
        // Save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
