/*
 * Makes a blurred, downscaled copy of an image for Coil. transform draws the input onto a bitmap
 * one eighth its size, runs RenderScript's intrinsic blur over that small bitmap in place, and
 * returns it. The RenderScript context, allocations and script are created on every call and
 * destroyed in the finally block, whether or not the blur succeeds.
 */
package com.mi.global.bbslib.postdetail.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil.size.Size
import coil.transform.Transformation

/**
 * ScriptIntrinsicBlur accepts radii only up to this value, and the init check holds RADIUS_IN_PX
 * to it.
 */
private const val MAX_RADIUS = 25f
private const val RADIUS_IN_PX = 20f
private const val SAMPLING = 8f

/**
 * Blurs an input [Bitmap]: scales it down by [SAMPLING], then applies a RenderScript blur.
 */
class BlurTransformation(private val context: Context) : Transformation {

    init {
        require(RADIUS_IN_PX in 0f..MAX_RADIUS) {
            "radius must be in [0, 25]."
        }
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Integer truncation after dividing by SAMPLING: an 800×600 input gives a 100×75 bitmap.
        // An input under 8 px on a side gives 0 here, and createBitmap rejects a zero size.
        val scaledWidth = (input.width / SAMPLING).toInt()
        val scaledHeight = (input.height / SAMPLING).toInt()
        val source = Bitmap.createBitmap(scaledWidth, scaledHeight, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(source)
        // The 1/8 canvas scale lets the full-size input, drawn at the origin, fill the small
        // bitmap exactly.
        canvas.scale(1f / SAMPLING, 1f / SAMPLING)
        canvas.drawBitmap(input, 0f, 0f, paint)

        var rs: RenderScript? = null
        // From here on, input names the allocation and shadows the bitmap parameter, so the bitmap
        // has to be drawn above this line.
        var input: Allocation? = null
        var output: Allocation? = null
        var script: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)
            input = Allocation.createFromBitmap(
                rs,
                source,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT
            )
            output = Allocation.createTyped(rs, input.type)
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setRadius(RADIUS_IN_PX)
            script.setInput(input)
            script.forEach(output)
            // The blurred pixels overwrite source, so the result has the downscaled size, not the
            // input's size.
            output.copyTo(source)
        } finally {
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            script?.destroy()
        }

        return source
    }

    /**
     * Radius and sampling are part of the key, so after either constant changes, Coil will not
     * reuse results cached under the old values.
     */
    override val cacheKey get() = "${BlurTransformation::class.java.name}-$RADIUS_IN_PX-$SAMPLING"

    override fun equals(other: Any?) = other is BlurTransformation && context == other.context

    override fun hashCode() = (context.hashCode() * 31 + RADIUS_IN_PX.hashCode()) * 31 + SAMPLING.hashCode()

    override fun toString() = "BlurTransformation(context=$context, radius=$RADIUS_IN_PX, sampling=$SAMPLING)"
}
