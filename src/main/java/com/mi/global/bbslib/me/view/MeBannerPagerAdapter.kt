/*
 * Supplies banner pages to a ViewPager by position. Callers fill the prebuilt items and
 * bannerInfos lists, and the page count follows items alone.
 */
package com.mi.global.bbslib.me.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.mi.global.bbslib.commonbiz.model.MeBannerDataModel
import androidx.viewpager.widget.PagerAdapter

internal class MeBannerPagerAdapter(
    private val banner: MeBannerView,
    private val context: Context,
) : PagerAdapter() {
    /**
     * Prebuilt pages; an empty list means the pager shows no pages, even if bannerInfos has
     * entries.
     */
    @JvmField val items = arrayListOf<MeBannerItem>()
    val bannerInfos = arrayListOf<MeBannerDataModel.BannerInfo>()

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the page stored in items at this position; the object argument is not used.
        items.getOrNull(position)?.let { container.removeView(it) }
    }

    // -2 makes the pager rebuild every page when the data changes
    override fun getItemPosition(item: Any): Int {
        return -2
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Falls back to a new page built from the matching banner info, or null when absent, with
        // a no-op callback; the new page is not stored in items.
        val item = items.getOrNull(position) ?: MeBannerItem(
            context,
            bannerInfos.getOrNull(position),
            position,
            { _, _ -> },
        )
        container.addView(item)
        return item
    }
}
