/*
 * A row of dots, one per ViewPager2 page. setViewPager builds the dots and registers no page
 * callback, so the host has to call setDotSelected when the page changes.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class PhotoIndicator : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    internal val dots = mutableListOf<PhotoIndicatorDot>()

    fun setViewPager(viewPager: ViewPager2) {
        val adapter = viewPager.adapter
        removeAllViews()
        dots.clear()
        // The item count is read once here, so the adapter must be attached before this call, and
        // later count changes need another call. A missing or empty adapter leaves the row empty.
        if (adapter != null && adapter.itemCount > 0) {
            for (i in 0 until adapter.itemCount) {
                val item = PhotoIndicatorDot(context)
                dots.add(item)
                addView(item)
            }
        }
        if (dots.size > 0) {
            dots[0].setBackgroundResource(dots[0].selectedDrawableRes)
        }
    }

    fun setDotSelected(index: Int) {
        // Out-of-range indexes are ignored, which also covers an empty row.
        if (index in dots.indices) {
            dots.forEachIndexed { idx, dot ->
                dot.setBackgroundResource(
                    if (idx == index) {
                        dot.selectedDrawableRes
                    } else {
                        dot.unselectedDrawableRes
                    }
                )
            }
        }
    }
}
