/*
 * When invoked, opens the stored url, which may be null, in the fragment's activity through
 * ShopGlobalClient's navigator.
 */
package com.mi.global.store.ui

import shopclient.ShopGlobalClient

class OpenUrlAction(
    private val fragment: EfficiencyFragment,
    private val url: String?,
) : () -> Unit {
    override fun invoke() {
        ShopGlobalClient.getInstance().navigator.openUrl(fragment.activity, url)
    }
}
