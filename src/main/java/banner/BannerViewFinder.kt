/*
 * Supplies a banner's parts by selector. 0 creates an adapter on the banner's context, 1 finds the
 * ViewPager, and any other value finds the indicator.
 */
package banner

import androidx.viewpager.widget.ViewPager
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.view.banner.BannerIndicator
import com.mi.global.bbslib.commonbiz.view.banner.MiBannerView
import kotlin.jvm.functions.Function0

class BannerViewFinder(
    private val bannerView: MiBannerView,
    private val selector: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (selector) {
        // Each call with selector 0 builds a new, empty adapter instead of reusing an earlier one.
        0 -> BannerPagerAdapter(bannerView.context)
        1 -> bannerView.findViewById<ViewPager>(ViewIds.bannerViewPager)
        else -> bannerView.findViewById<BannerIndicator>(ViewIds.bannerIndicator)
    }
}
