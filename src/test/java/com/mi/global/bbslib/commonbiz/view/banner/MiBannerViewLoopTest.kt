package com.mi.global.bbslib.commonbiz.view.banner

import com.mi.global.bbslib.commonbiz.model.Banner
import com.mi.global.bbslib.commonui.MultiPageChangeListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A banner of three pictures loops: its pager holds a copy at each end, and coming to rest on a
 * copy (the banner's page listener) moves to the real page of that picture without animation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MiBannerViewLoopTest {

    @Test
    fun restingOnACopyMovesToTheRealPage() {
        val banner = MiBannerView(RuntimeEnvironment.getApplication())
        banner.setBannerData(listOf(Banner("a", "", ""), Banner("b", "", ""), Banner("c", "", "")))
        val pager = banner.bannerViewPager
        assertEquals(5, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)

        val listener = MultiPageChangeListener(banner, 4)
        // the trailing copy of the first picture
        listener.onPageScrolled(4, 0f, 0)
        listener.onPageScrollStateChanged(0)
        assertEquals(1, pager.currentItem)

        // the leading copy of the last picture
        listener.onPageScrolled(0, 0f, 0)
        listener.onPageScrollStateChanged(0)
        assertEquals(3, pager.currentItem)
    }
}
