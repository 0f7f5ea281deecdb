/*
 * Installs a smiley adapter on the pager, makes the SmileyView follow page changes, and sizes the
 * indicator to the page count with the first page selected.
 */
package com.mi.global.bbslib.me.view

import androidx.viewpager.widget.ViewPager
import entity.SkinListItem

internal fun SmileyView.setupSmileyPager(smileyList: List<SkinListItem>, viewPager: ViewPager) {
    val pagerAdapter = SmileyPagerAdapter(this, smileyList)
    viewPager.adapter = pagerAdapter
    viewPager.addOnPageChangeListener(this)
    this.indicator.setIndicatorSize(pagerAdapter.count)
    this.indicator.setSelected(0)
}
