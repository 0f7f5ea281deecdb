/*
 * Opens the web cart for the current country from a clicked view. The host is chosen from
 * PriceFormatter flags, then RegionHelper.countryCode and "/cart" are appended.
 */
package com.mi.global.store.ui

import android.view.View
import com.mi.global.shop.app.RegionHelper
import pricing.PriceFormatter
import shopclient.ShopGlobalClient

class CartClickAction(private val fragment: EfficiencyFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // The checks run in order: useCustomLocale wins even when hasDecimalDot() is true, and the
        // last host is used only when both are false.
        ShopGlobalClient.config.client.gotoWebActivity(
            fragment.activity,
            "${
                if (PriceFormatter.useCustomLocale) {
                    "https://m-buy.test.store.example/"
                } else if (PriceFormatter.hasDecimalDot()) {
                    "https://ams-m.buy.store.example/"
                } else {
                    "https://m.buy.store.example/"
                }
            }${RegionHelper.countryCode}/cart"
        )
    }
}
