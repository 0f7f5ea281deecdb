/*
 * Supplies one of two values to an ImageGridAdapter through a no-argument function, chosen by type
 * at construction.
 */
package com.mi.global.bbslib.selector.adapter

import android.graphics.drawable.GradientDrawable
import com.mi.global.bbslib.commonui.CommonUiColors
import androidx.core.content.ContextCompat

/**
 * Type 0 builds the placeholder drawable, any other type tells whether only one image may be picked.
 */
class PlaceholderSupplier(
    val adapter: ImageGridAdapter,
    val type: Int,
) : Function0<Any> {

    /**
     * Returns Any, so callers must cast to Drawable or Boolean according to the type they built
     * with.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                GradientDrawable()
                    .apply {
                        setShape(0)
                        setColor(
                            ContextCompat.getColor(adapter.context, CommonUiColors.placeholderImageBg)
                        )
                        // Sized to itemSize on both sides, so the placeholder fills a square grid
                        // cell.
                        setSize(
                            adapter.itemSize,
                            adapter.itemSize
                        )
                    }
            }

            else -> {
                // True only when the activity's maximum count is exactly 1.
                adapter.activity.paramMaxCount == 1
            }
        }
    }
}
