/*
 * Wraps another drawable and draws it scaled and centred inside these bounds according to
 * scaleType. onBoundsChange computes the scale and offsets and pins the inner drawable to its
 * intrinsic size at the origin. draw then translates and scales the canvas so that size lands in
 * place, while redraw and scheduling requests are forwarded outward.
 */
package app.image

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import kotlin.math.max
import kotlin.math.min

class ScaledDrawable(
    val drawable: Drawable,
    val scaleType: ScaleType
) : Drawable(), Drawable.Callback {
    var scale = 1f
    var offsetX = 0f
    var offsetY = 0f

    init {
        drawable.callback = this
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val left = bounds.left + offsetX
        val top = bounds.top + offsetY

        // Restoring in finally keeps the translate and scale from leaking into later drawing even
        // if the inner draw throws.
        val checkpoint = canvas.save()
        canvas.translate(left, top)
        try {
            canvas.scale(scale, scale)
            drawable.draw(canvas)
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val boundsWidth = bounds.width().toFloat()
        val boundsHeight = bounds.height().toFloat()
        val w = drawable.intrinsicWidth.toFloat()
        val h = drawable.intrinsicHeight.toFloat()

        // Zero or negative sizes, such as a drawable reporting -1 for no intrinsic size, make it
        // fill the bounds unscaled.
        if (boundsWidth <= 0 || boundsHeight <= 0 || w <= 0 || h <= 0) {
            drawable.bounds = bounds
            scale = 1f
            offsetX = 0f
            offsetY = 0f
            return
        }

        // Example with bounds of 200x100 and a 50x50 image: CENTER_INSIDE gives 1 with offsets 75
        // and 25, FIT_CENTER gives 2 with offsets 50 and 0, and CENTER_CROP gives 4 with offsets 0
        // and -50, cropping evenly.
        scale = when (scaleType) {
            ScaleType.CENTER_INSIDE -> min(1f, min(boundsWidth / w, boundsHeight / h))
            ScaleType.FIT_CENTER -> min(boundsWidth / w, boundsHeight / h)
            ScaleType.CENTER_CROP -> max(boundsWidth / w, boundsHeight / h)
        }

        offsetX = (boundsWidth - w * scale) / 2f
        offsetY = (boundsHeight - h * scale) / 2f

        drawable.setBounds(0, 0, w.toInt(), h.toInt())
    }

    override fun setAlpha(alpha: Int) = drawable.setAlpha(alpha)
    override fun setColorFilter(colorFilter: ColorFilter?) = drawable.setColorFilter(colorFilter)
    override fun getOpacity(): Int = drawable.opacity
    override fun getIntrinsicWidth(): Int = drawable.intrinsicWidth
    override fun getIntrinsicHeight(): Int = drawable.intrinsicHeight

    override fun invalidateDrawable(who: Drawable) = invalidateSelf()
    /**
     * Requests are re-sent with this wrapper as the source and are dropped when no callback is
     * attached.
     */
    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) = callback?.scheduleDrawable(this, what, time) ?: Unit
    override fun unscheduleDrawable(who: Drawable, what: Runnable) = callback?.unscheduleDrawable(this, what) ?: Unit
}
