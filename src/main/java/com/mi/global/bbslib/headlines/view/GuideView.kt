/*
 * Draws a dimming overlay across the view with a rounded-corner hole cut where contentRect lies,
 * so one area shows through. Each constructor sets match-parent size, a clearing paint and a
 * software layer. onDraw fills bgColor and then erases the rounded rectangle. Callers place the
 * hole with setContentLocation and set its corners through radius.
 */
package com.mi.global.bbslib.headlines.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class GuideView : FrameLayout {
    private val paint = Paint()
    private val bgColor by lazy { Color.parseColor("#CC000000") }
    val contentRect = RectF()
    var radius = 0


    constructor(context: Context) : super(context) {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        paint.color = Color.WHITE
        paint.isAntiAlias = true
        // CLEAR mode erases the pixels under the shape instead of painting white, so the paint
        // colour has no visible effect.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // A software layer gives the view its own buffer, so the erased area becomes transparent
        // and reveals what lies behind.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // FrameLayout skips onDraw by default; this turns drawing on.
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        paint.color = Color.WHITE
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        paint.color = Color.WHITE
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(bgColor)
        // Radius 0 gives a plain rectangle, and an empty contentRect cuts no hole.
        canvas.drawRoundRect(contentRect, radius.toFloat(), radius.toFloat(), paint)
    }

    /**
     * Coordinates are in this view's own pixels. Nothing is invalidated here, so the new hole
     * appears on the next redraw.
     */
    fun setContentLocation(left: Int, top: Int, right: Int, bottom: Int) {
        contentRect.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }

}
