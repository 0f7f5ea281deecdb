package com.mi.global.bbslib.commonui

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

/**
 * A text view whose text is painted with a left-to-right linear gradient of the given colors.
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : CommonTextView(context, attrs, defStyleAttr) {

    private var gradientColors: IntArray? = null

    fun setLinearGradient(colors: IntArray) {
        gradientColors = colors
        updateShader()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    private fun updateShader() {
        val colors = gradientColors
        paint.shader = if (colors == null || colors.size < 2 || width == 0) {
            null
        } else {
            LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
        }
    }
}
