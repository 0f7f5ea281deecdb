/*
 * Acts as an on-demand supplier for the banner section. Kind 0 builds a new BannerPagerAdapter on
 * each call, kind 1 finds the ViewPager, and any other kind finds the indicator. Each lookup
 * searches the banner view's own tree.
 */
package app.headlines.ui

import androidx.viewpager.widget.ViewPager
import com.mi.global.bbslib.headlines.view.HeadlinesBannerIndicator
import com.mi.global.bbslib.headlines.view.HeadlinesBannerView
import app.headlines.HeadlineIds

// Resolves one part of the banner view, selected by kind.
class BannerViewLookup(
    val bannerView: HeadlinesBannerView,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val view = bannerView
        return when (kind) {
            0 -> {
                BannerPagerAdapter(view.context)
            }

            1 -> {
                view.findViewById<ViewPager>(HeadlineIds.bannerViewPager)
            }

            else -> {
                view.findViewById<HeadlinesBannerIndicator>(HeadlineIds.bannerIndicator)
            }
        }
    }
}
