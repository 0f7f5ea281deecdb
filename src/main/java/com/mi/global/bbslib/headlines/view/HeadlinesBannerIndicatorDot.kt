/*
 * A small indicator dot that widens when selected while its height stays fixed. init gives it
 * LinearLayout params with side margins, and setSelected resizes it and swaps the background.
 */
package com.mi.global.bbslib.headlines.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.DrawableResources

class HeadlinesBannerIndicatorDot(context: Context) : View(context) {
    private val normalBackground = DrawableResources.banner_indicator_normal
    private val selectedBackground = DrawableResources.banner_indicator_selected
    private val normalSize = CommonUtils.dpToPx(context, 4f)
    private val selectedSize = CommonUtils.dpToPx(context, 9f)

    override fun setSelected(selected: Boolean) {
        val params = layoutParams
        // Example: selected gives 9dp wide by 4dp high, unselected gives 4dp by 4dp.
        params.width = if (selected) selectedSize else normalSize
        params.height = normalSize
        setBackgroundResource(
            if (selected) {
                selectedBackground
            } else {
                normalBackground
            }
        )
        // Reassigning the params makes the size change take effect in a new layout pass.
        layoutParams = params
    }

    init {
        val params = LinearLayout.LayoutParams(normalSize, normalSize)
        // The margins below change this same params object, so they still apply after it is
        // assigned. It also means setSelected finds non-null params.
        layoutParams = params
        params.leftMargin = CommonUtils.dpToPx(getContext(), 1.5f)
        params.rightMargin = CommonUtils.dpToPx(getContext(), 1.5f)
        setBackgroundResource(normalBackground)
    }
}
