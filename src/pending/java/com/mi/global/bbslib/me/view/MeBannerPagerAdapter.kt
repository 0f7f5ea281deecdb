package com.mi.global.bbslib.me.view

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.mi.global.bbslib.commonbiz.model.MeBannerDataModel
import k4.a_2

internal class MeBannerPagerAdapter(
    private val banner: MeBannerView,
    private val context: Context,
) : a_2() {
    val items = arrayListOf<MeBannerItem>()
    val bannerInfos = arrayListOf<MeBannerDataModel.BannerInfo>()

    override fun g(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun c(): Int {
        return items.size
    }

    override fun a(container: ViewPager, position: Int, `object`: Any) {
        items.getOrNull(position)?.let { container.removeView(it) }
    }

    // -2 makes the pager rebuild every page when the data changes
    override fun d(item: Any): Int {
        // Returning -2 on every change lets the pager drop and re-create all pages, since no page
        // keeps its position.
        return -2
    }

    override fun f(container: ViewPager, position: Int): Any {
        // When no prebuilt item exists at this position, a fresh item is built from the matching
        // banner info, which may be null past the end of bannerInfos.
        val item = items.getOrNull(position) ?: MeBannerItem(
            context,
            bannerInfos.getOrNull(position),
            position,
            null,
        )
        container.addView(item)
        return item
    }
}
