/*
 * Handles a tap on a floating ad image as a suspend click handler. It logs a ViewFloat event with
 * the ad link and passes the link to LinkManager.openLink, whose result is reported as open_page.
 * It then logs a click event with the page type, the search text, that result, the slot position
 * and the link. The page type comes from the view model's keyword, so the click event depends on
 * what the fragment's view model holds when the tap happens.
 */
package com.mi.global.bbslib.discover.ui

import analytics.EventParams
import android.view.View
import android.widget.ImageView
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.AdListModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.RegionLanguageMap
import kotlinx.coroutines.CoroutineScope
import app.talvozo.PageRegistry

/**
 * Holds one ad and its pager slot, created per page by AdFloatPagerAdapter.instantiateItem and
 * DiscoverActionLambda kind 0.
 */
class AdClickSuspendLambda(
    private val item: AdListModel.Data.Ad,
    private val fragment: AdFloatFragment,
    private val imageView: ImageView,
    private val position: Int
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val openUrl = item.link
        val viewParams = EventParams(25)
        viewParams.put(openUrl, "open_url")
        AnalyticsTracker.trackEvent("ViewFloat", viewParams.build())

        // A null keyword becomes an empty page type, which skips the click event below.
        val pageType = fragment.adViewModel.keywordData.value ?: ""
        val sourceLocation = fragment.adViewModel.searchText
        // Runs before either check, so openLink is called even when no click event is sent.
        val openPage = LinkManager.openLink(imageView.context, item.link, pageType, false)
        val clickUrl = item.link

        // Clicks are only reported for page types that map to a known page id
        if (pageType.isNotBlank()) {
            val pageId = PageRegistry.getPageId(pageType)
            if (pageId.isNotBlank()) {
                val clickParams = HomepageHelpers.pairParamMap("page_type", pageType, "source_location", sourceLocation)
                clickParams.put(openPage, "open_page")
                clickParams.put("float", "module_name")
                clickParams.put("", "button_name")
                AnalyticsTracker.addTipParams(
                    clickParams,
                    "1222.1.float.1.28174",
                    RegionLanguageMap.getRegionCode(),
                    pageId
                )
                // position is the pager slot index of this ad, so the third ad in the pager is
                // logged with sequence 2.
                clickParams.put(position, "sequence")
                clickParams.put(clickUrl, "open_url")
                AnalyticsTracker.trackEvent("click", clickParams.build())
            }
        }
    }
}
