/*
 * Maps a theme string to the fragment's title bar mode and applies it to the toolbar and the
 * status bar text color. The mode is 1 for "light" and 0 for anything else, including null.
 */
package com.mi.global.store.ui

import com.mi.global.shopcomponents.util.StatusBarUtil
import pricing.PriceFormatter
import shopclient.ShopGlobalClient

class ThemeChangeAction(private val fragment: EfficiencyFragment) : (String?) -> Unit {
    override fun invoke(theme: String?) {
        fragment.titleBarMode = if (theme == "light") 1 else 0
        // The status bar background and toolbar style are refreshed only when useLocaleFormat is
        // set. Mode 1 selects the dark toolbar style.
        if (PriceFormatter.useLocaleFormat) {
            fragment.updateStatusBarBackground(fragment.headerOffset)
            if (fragment.titleBarMode == 1) {
                fragment.setDarkToolBarStyle()
            } else {
                fragment.setLightToolBarStyle()
            }
        } else {
            // 读取配置，确保 ShopGlobalClient 已初始化
            ShopGlobalClient.config
            ShopGlobalClient.config
        }

        // This runs in both branches and passes true for mode 1.
        StatusBarUtil.setStatusTextColor(
            fragment.activity?.window,
            fragment.titleBarMode == 1
        )
    }
}
