/*
 * Returns one value per index for the card: its computed widths, 14dp in pixels, a new adapter, or
 * a view lookup; any index above 4 looks up the download button.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.viewpager2.widget.ViewPager2
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.CommonTextView
import app.res3.ViewIds

class DiscoverMIUICardProvider(private val card: DiscoverMIUICard, private val index: Int) : () -> Any? {
  override fun invoke(): Any? = when (index) {
    0 -> DiscoverMIUICard.calcCardWidth(card)
    1 -> DiscoverMIUICard.displayWidth(card)
    2 -> CommonUtils.dpToPx(card.context, 14f)
    3 -> DiscoverCardAdapter(card)
    4 -> card.findViewById<ViewPager2>(ViewIds.miuiCardViewPager)
    else -> card.findViewById<CommonTextView>(ViewIds.romDownloadBtn)
  }
}
