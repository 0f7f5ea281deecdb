/*
 * Draws a span's text over a drawable background. getSize measures the text, adds padding and
 * stores the total in width. draw then reuses that stored width to place the icon and the text, so
 * draw depends on getSize having run first for this span.
 */
package com.mi.global.bbslib.commonui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

class IconTextSpan(val textSize: Int, context: Context, val padding: Int) : ReplacementSpan() {

  val color = -1

  val icon: Drawable
  var width: Int = 0

  init {
    icon = context.resources.getDrawable(DrawableResources.event_active_icon, null)
  }

  override fun draw(
    canvas: Canvas,
    text: CharSequence,
    start: Int,
    end: Int,
    x: Float,
    top: Int,
    y: Int,
    bottom: Int,
    paint: Paint
  ) {
    // The icon is inset 8 px on each side of the measured box. For example, 40 px of text with
    // padding 20 gives width 60, so the icon spans x+8 to x+52.
    val rect = Rect((x + 8).toInt(), top + 8, (x + width - 8).toInt(), bottom - 8)
    icon.bounds = rect
    icon.draw(canvas)
    paint.apply {
      this.textSize = this@IconTextSpan.textSize.toFloat()
      this.color = this@IconTextSpan.color
      this.isAntiAlias = true
      this.textAlign = Paint.Align.CENTER
    }
    // The baseline is set from the font's ascent and descent so that the glyphs sit centred around
    // half of y.
    val textInfo = paint.fontMetricsInt
    canvas.drawText(
            text.subSequence(start, end).toString(), ((width - padding) / 2).toFloat(),
            ((y - textInfo.descent - textInfo.ascent) / 2 + textInfo.descent).toFloat(), paint
    )
  }

  override fun getSize(
    paint: Paint,
    text: CharSequence,
    start: Int,
    end: Int,
    fm: Paint.FontMetricsInt?,
  ): Int {
    width = (paint.measureText(text, start, end).toInt() + padding)
    return width
  }
}
