package com.mi.global.bbslib.commonbiz.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

class BannerIndicator : LinearLayout {
    
    val dots = ArrayList<BannerIndicatorDot>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Select the indicator at the specified index.
     */
    fun setDotSelected(index: Int) {
        // Out-of-range indexes are ignored, so the dots keep their current selection.
        if (index < 0 || index >= dots.size) {
            return
        }
        dots.forEachIndexed { dotIndex, dot ->
            dot.isSelected = (dotIndex == index)
        }
    }

    /**
     * Associate the indicator with a ViewPager.
     *
     * The first and last pages are clones added for looping and get no dot,
     * so the dot count is the page count minus two.
     */
    fun setViewPager(viewPager: ViewPager?, useMiResources: Boolean = false) {
        if (viewPager == null) {
            return
        }
        // Without an adapter the existing dots are kept unchanged.
        viewPager.adapter?.let { adapter ->
            dots.clear()
            removeAllViews()
            
            // With the clone-padded adapter, 3 real banners give 5 pages and 3 dots; a count of 2
            // or less makes no dots.
            val count = adapter.count - 2
            for (i in 0 until count) {
                val dot = BannerIndicatorDot(context)
                if (useMiResources) {
                    dot.setIndicatorRes()
                }
                dots.add(dot)
                addView(dot)
            }
        }
        // The first dot is selected because the pager opens on page 1, the first real banner.
        if (dots.size > 0) {
            dots[0].isSelected = true
        }
    }
}
