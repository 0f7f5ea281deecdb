/*
 * Draws one dot per page in a row and moves the highlight as the pager reports pages. The setters
 * and pager callbacks only store circleCount, currentIndex or the colours and call invalidate;
 * onDraw reads that state to lay out and paint the dots, so nothing is drawn until the count is
 * above zero.
 */
package com.xiaomi.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.mi.global.shop.widget.magicindicator.IPagerNavigator

/**
 * The dots under the store banner: one per page (setCircleCount), the current page's dot in the
 * selected colour and the others in the normal one (setCircleColor), centred in the view.
 */
class EfficiencyCircleNavigator(context: Context) : View(context), IPagerNavigator {

    private val density = context.resources.displayMetrics.density
    private val radius = 3 * density
    private val spacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circleCount = 0
    private var currentIndex = 0
    private var selectedColor = 0xFF222222.toInt()
    private var normalColor = 0x30333333

    fun setCircleCount(count: Int) {
        circleCount = count
        // A shrinking count that leaves the highlighted index out of range resets it to the first
        // dot.
        if (currentIndex >= count) currentIndex = 0
        invalidate()
    }

    fun setCircleColor(selected: Int, normal: Int) {
        selectedColor = selected
        normalColor = normal
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (circleCount <= 0) return
        // Row width: with density 2, radius 6 and spacing 16, three dots take 3*12 + 2*16 = 68 px,
        // and x starts at the first dot's centre.
        val total = circleCount * 2 * radius + (circleCount - 1) * spacing
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (i in 0 until circleCount) {
            paint.color = if (i == currentIndex) selectedColor else normalColor
            canvas.drawCircle(x, y, radius, paint)
            x += 2 * radius + spacing
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Positions wrap by the count, so position 7 with 3 dots lights dot 1; only a settled
        // offset of 0 changes it.
        if (circleCount > 0 && position % circleCount != currentIndex && positionOffset == 0f) {
            currentIndex = position % circleCount
            invalidate()
        }
    }

    override fun onPageSelected(position: Int) {
        if (circleCount > 0) {
            currentIndex = position % circleCount
            invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onAttachToMagicIndicator() {
        invalidate()
    }

    override fun onDetachFromMagicIndicator() {}

    override fun notifyDataSetChanged() {
        invalidate()
    }
}
