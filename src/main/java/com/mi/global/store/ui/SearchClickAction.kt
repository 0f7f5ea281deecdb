/*
 * On a search click, sends a "click" tracking event and then opens the web search page for the
 * current country.
 */
package com.mi.global.store.ui

import com.mi.global.store.viewmodel.StoreViewModel
import android.view.View
import com.mi.global.shop.app.RegionHelper
import com.xiaomi.elementcell.bean.TrackEventBean
import pricing.PriceFormatter
import shopclient.ShopGlobalClient

class SearchClickAction(private val fragment: EfficiencyFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // The event marks a store-page header search. Its elementTitle carries fragment.lastError.
        val bean = TrackEventBean()
        bean.gaEventName = "search"
        bean.pageType = "store"
        bean.b = "store"
        bean.c = "0_header"
        bean.d = 0
        bean.e = "16719"
        bean.elementName = "search"
        bean.elementTitle = fragment.lastError
        // The event is sent before navigation starts.
        StoreViewModel.trackEvent2("click", bean)
        // Test builds pick between two test hosts by RegionHelper.isIndonesia(); the path always ends with RegionHelper.countryCode
        // and "/search".
        ShopGlobalClient.config.client.gotoWebActivity(
            fragment.activity,
            "${
                if (PriceFormatter.useCustomLocale) {
                    if (RegionHelper.isIndonesia()) "https://v12.test.store-id.example/" else "https://v12.test.store.example/"
                } else {
                    "https://www.store.example/"
                }
            }${RegionHelper.countryCode}/search"
        )
    }
}
