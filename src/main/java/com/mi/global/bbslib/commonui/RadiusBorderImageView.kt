/*
 * Draws the image inside a clip shape with a border along that shape. onDraw rebuilds the shared
 * path and rect on every draw: first at full size for the clip and the optional selected mask,
 * then inset by half the stroke for the border, which is drawn after the clip is undone so it is
 * not cut. onTouchEvent only flips the pressed flag and redraws. The shape and colours are read
 * once from attributes and no method changes them afterwards.
 */
package com.mi.global.bbslib.commonui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view clipped to a rounded rectangle (bbs_corner_radius), a circle (is_circle) or an
 * oval (is_oval), with an optional border. With is_touch_select_mode_enabled, a press draws the
 * selected border and the selected mask over the image until the touch ends.
 */
class RadiusBorderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val cornerRadius: Float
    private val borderColor: Int
    private val borderWidth: Float
    private val isCircle: Boolean
    private val isOval: Boolean
    private val touchSelectModeEnabled: Boolean
    private val selectedBorderColor: Int
    private val selectedBorderWidth: Float
    private val selectedMaskColor: Int

    private var isTouchSelected = false
    private val clipPath = Path()
    private val rect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableResources.RadiusBorderImageView, defStyleAttr, 0)
        cornerRadius = a.getDimension(StyleableResources.RadiusBorderImageView_bbs_corner_radius, 0f)
        borderColor = a.getColor(StyleableResources.RadiusBorderImageView_border_color, Color.TRANSPARENT)
        borderWidth = a.getDimension(StyleableResources.RadiusBorderImageView_border_width, 0f)
        isCircle = a.getBoolean(StyleableResources.RadiusBorderImageView_is_circle, false)
        isOval = a.getBoolean(StyleableResources.RadiusBorderImageView_is_oval, false)
        touchSelectModeEnabled = a.getBoolean(StyleableResources.RadiusBorderImageView_is_touch_select_mode_enabled, false)
        // Without their own attributes, the selected border colour and width match the normal
        // border.
        selectedBorderColor = a.getColor(StyleableResources.RadiusBorderImageView_selected_border_color, borderColor)
        selectedBorderWidth = a.getDimension(StyleableResources.RadiusBorderImageView_selected_border_width, borderWidth)
        selectedMaskColor = a.getColor(StyleableResources.RadiusBorderImageView_selected_mask_color, Color.TRANSPARENT)
        a.recycle()
    }

    /**
     * Circle wins over oval, oval over the rounded rectangle. The inset keeps a stroke, centred on
     * the path, inside the view: a 4 pixel stroke uses an inset of 2.
     */
    private fun buildShape(inset: Float) {
        rect.set(inset, inset, width - inset, height - inset)
        clipPath.reset()
        when {
            // The circle is centred on the view with the smaller inset side as its diameter; e.g.
            // 200x120 with inset 0 gives radius 60.
            isCircle -> clipPath.addCircle(width / 2f, height / 2f, minOf(rect.width(), rect.height()) / 2f, Path.Direction.CW)
            isOval -> clipPath.addOval(rect, Path.Direction.CW)
            else -> clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    override fun onDraw(canvas: Canvas) {
        buildShape(0f)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        // The mask fills only the clipped shape, over the image.
        if (isTouchSelected && selectedMaskColor != Color.TRANSPARENT) {
            maskPaint.color = selectedMaskColor
            canvas.drawPath(clipPath, maskPaint)
        }
        // Undoes the clip so the border's outer half is not cut away.
        canvas.restore()
        val strokeWidth = if (isTouchSelected) selectedBorderWidth else borderWidth
        if (strokeWidth > 0f) {
            borderPaint.color = if (isTouchSelected) selectedBorderColor else borderColor
            borderPaint.strokeWidth = strokeWidth
            buildShape(strokeWidth / 2f)
            canvas.drawPath(clipPath, borderPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (touchSelectModeEnabled) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    isTouchSelected = true
                    invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isTouchSelected = false
                    invalidate()
                }
            }
        }
        // Returning true while the mode is on keeps the later move, up and cancel events coming to
        // this view even when it is not clickable, so the pressed look gets cleared.
        return super.onTouchEvent(event) || touchSelectModeEnabled
    }
}
