package com.mi.global.shop.widget.magicindicator.abs

/**
 * What a MagicIndicator draws: it hears the pager's scroll events through the indicator and
 * redraws itself for them.
 */
interface IPagerNavigator {

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    /** Called when the indicator starts showing this navigator. */
    fun onAttachToMagicIndicator()

    /** Called when the indicator stops showing this navigator. */
    fun onDetachFromMagicIndicator()

    /** The page count or titles changed. */
    fun notifyDataSetChanged()
}
