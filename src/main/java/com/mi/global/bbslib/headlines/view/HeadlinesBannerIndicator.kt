/*
 * Shows one dot per banner page that counts and marks the current one. setViewPager builds the
 * dots from the pager's adapter and passes page count, current item and a BannerPageSwitcher to
 * PagerAccessibility. setDotSelected is then called with a page index to move the highlight.
 */
package com.mi.global.bbslib.headlines.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.headlines.ui.BannerPageSwitcher
import com.mi.global.bbslib.commonbiz.utils.PagerAccessibility

class HeadlinesBannerIndicator : LinearLayout {

    val dots = ArrayList<HeadlinesBannerIndicatorDot>()

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    fun setDotSelected(position: Int) {
        // Out-of-range positions are ignored and leave the current highlight unchanged.
        if (position < 0 || position >= dots.size) return
        for (d in dots.withIndex()) {
            d.value.isSelected = d.index == position
        }
    }

    fun setViewPager(viewPager: ViewPager?) {
        if (viewPager == null) {
            return
        }
        val adapter = viewPager.adapter
        if (adapter != null) {
            dots.clear()
            removeAllViews()
            // Two adapter pages get no dot, so 5 pages give 3 dots. A count below 3 gives no dots,
            // since repeat does nothing for zero or negative counts.
            val size = adapter.count - 2
            repeat(size) {
                val dot = HeadlinesBannerIndicatorDot(context)
                dots += dot
                addView(dot)
            }
            val switcher = BannerPageSwitcher(viewPager, adapter, size)
            // The lambdas read adapter.count and currentItem each time they are called, not once
            // here.
            PagerAccessibility.setup(
                this,
                { adapter.count },
                { viewPager.currentItem },
                { position, previous -> switcher.invoke(position, previous) }
            )
        }
        // Selecting the first dot resets the highlight after a rebuild. With a null adapter, the
        // old dots stay and the first of them is selected.
        if (dots.size > 0) {
            dots[0].isSelected = true
        }
    }
}
