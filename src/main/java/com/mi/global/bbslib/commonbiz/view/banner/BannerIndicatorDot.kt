/*
 * Draws one banner indicator dot as a background drawable whose size comes from its
 * LinearLayout.LayoutParams. The constructor sets a 4dp square with 1.5dp side margins, and
 * setIndicatorRes can swap in other drawables, sizes and margins. setSelected reads whichever
 * sizes and resources are stored at the time, so setIndicatorRes must run first for its values to
 * apply. A selected dot gets selectedDotSize as its width but keeps dotSize as its height, so with
 * the defaults it is 9dp by 4dp.
 */
package com.mi.global.bbslib.commonbiz.view.banner

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonui.DrawableResources

/**
 * Indicator dot for the banner.
 */
class BannerIndicatorDot : View {
    
    /**
     * Width of an unselected dot in pixels, and also the height of every dot, selected or not.
     */
    var dotSize: Int
    /**
     * Width in pixels used only while the dot is selected.
     */
    var selectedDotSize: Int
    var normalResId: Int = DrawableResources.banner_indicator_normal
    var selectedResId: Int = DrawableResources.banner_indicator_selected

    constructor(context: Context) : super(context) {
        dotSize = CommonUtils.dpToPx(context, 4.0f)
        selectedDotSize = CommonUtils.dpToPx(context, 9.0f)
        
        // The margins set below still apply because they change the same params object the view
        // now holds.
        val params = LinearLayout.LayoutParams(dotSize, dotSize)
        layoutParams = params
        params.leftMargin = CommonUtils.dpToPx(context, 1.5f)
        params.rightMargin = CommonUtils.dpToPx(context, 1.5f)
        setBackgroundResource(normalResId)
    }

    /**
     * Set the drawable resources.
     *
     * @param normalResId Resource for the unselected drawable.
     * @param selectedResId Resource for the selected drawable.
     */
    fun setIndicatorRes(
        normalResId: Int = DrawableResources.me_banner_normal_indicator,
        selectedResId: Int = DrawableResources.me_banner_sel_indicator,
        dotSize: Int = DpLazyHolder.getDp8(),
        selectedDotSize: Int = DpLazyHolder.getDp8(),
        margin: Int = DpLazyHolder.dp4.value as Int
    ) {
        // Stored so that later setSelected calls use the new sizes and drawables.
        this.dotSize = dotSize
        this.selectedDotSize = selectedDotSize
        this.normalResId = normalResId
        this.selectedResId = selectedResId
        // Fresh params replace the constructor's, so the old 1.5dp margins do not carry over.
        val params = LinearLayout.LayoutParams(this.dotSize, this.dotSize).apply {
            leftMargin = margin
            rightMargin = margin
        }
        layoutParams = params
        setBackgroundResource(this.normalResId)
    }

    /**
     * Toggle the selected state and swap resources accordingly.
     */
    override fun setSelected(selected: Boolean) {
        // Changes the current layout params in place and then passes them back through
        // setLayoutParams, which makes the view request a new layout at the new width.
        layoutParams.run {
            this@run.width = if (selected) selectedDotSize else dotSize
            this@run.height = dotSize
            setBackgroundResource(if (selected) selectedResId else normalResId)
            setLayoutParams(this)
        }
    }
}
