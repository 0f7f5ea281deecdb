/*
 * A LinearLayout that inflates a smiley pager with an indicator and starts loadSmileys on an IO
 * coroutine. As a page change listener, it marks the selected page in the indicator.
 */
package com.mi.global.bbslib.me.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds

class SmileyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(context, attrs, style), ViewPager.OnPageChangeListener {

    override fun onPageSelected(pos: Int) {
        indicator.setSelected(pos)
    }

    override fun onPageScrollStateChanged(state: Int){}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int){}

    var onSmileyClickedListener: OnSmileyClickedListener? = null

    val indicator: SmileyViewPagerIndicator

    init {
        inflate(getContext(), LayoutResIds.me_chatting_smiley_view, this)

        val viewPager = findViewById<ViewPager>(ViewIds.viewPager)

        // indicator is a non-null val, so it is assigned here in init before any page callback
        // reads it.
        indicator = findViewById(ViewIds.indicator)

        // the smiley pages are prepared off the main thread
        GlobalScope.launch(Dispatchers.IO) {
            loadSmileys(viewPager)
        }
    }

}
