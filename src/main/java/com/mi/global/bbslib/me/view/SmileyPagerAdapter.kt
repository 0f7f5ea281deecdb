/*
 * Splits a smiley list into pages of twenty for a ViewPager. Each page is a new SmileyPageItemView
 * that gets its slice, a trailing delete key and the view's click listener. Pages are built on
 * every instantiate and removed on destroy, with none kept between calls.
 */
package com.mi.global.bbslib.me.view

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import entity.SkinListItem
import kotlin.math.ceil

internal class SmileyPagerAdapter(
    private val smileyView: SmileyView,
    private val smileys: List<SkinListItem>?,
) : PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    // 20 smileys per page
    override fun getCount(): Int {
        // 41 smileys give ceil(41 / 20) = 3 pages, and an empty list gives 0.
        return if (smileys == null) 0 else ceil(smileys.size * 1f / 20).toInt()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = SmileyPageItemView(smileyView.context)
        // A null or empty list gives the page null data.
        val pageData = if (smileys.isNullOrEmpty()) null else {
            val smiles = smileys.size
            val pageEntity = arrayListOf<SkinListItem>()
            // On page 2 of 41 smileys only index 40 falls inside the list; the bound check skips
            // the rest.
            for (i in position * 20 until (position + 1) * 20) {
                if (i < smiles) pageEntity.add(smileys[i])
            }
            // every page ends with a delete key
            val delete = SkinListItem("DEL_SMILEY", "", "", "", "")
            pageEntity.add(delete)
            pageEntity
        }
        item.setPageData(pageData)
        // The listener is read when the page is built, so one set later reaches only pages built
        // after that.
        smileyView.onSmileyClickedListener?.let { item.setOnSmileyClickedListener(it) }
        container.addView(item)
        return item
    }
}
