package com.mi.global.shop.app

import android.os.Looper
import app.common.ShopUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pricing.PriceFormatter

/**
 * When the user's account moves to another region, the shop drops the old region's login before
 * it takes the new region, so no session of one shop is sent to another.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShopAppTest {

    /** init leaves the shop's price format and region in place for the whole run: put them back. */
    @After
    fun tearDown() {
        PriceFormatter.useLocaleFormat = false
        PriceFormatter.useCustomLocale = false
        RegionHelper.countryCode = ""
        RegionHelper.language = ""
    }

    @Test
    fun switchToAnotherRegionLogsOutThenTakesTheNewRegion() {
        val app = RuntimeEnvironment.getApplication()
        // ShopApp and Koin keep the first application they were set up with in this sandbox (an
        // earlier test's app start may have set them up): this test's application takes its place.
        ShopApp::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        stopKoin()
        ShopApp.init(app, AppInfo().apply { appName = "in"; appVersion = "en"; appChannel = "community_sdk" }, null)
        ShopUtils.putStringPref(app, "mi_global_shop_pref_key_auth_token", "auth-in")
        var tokenAtSwitch: String? = null

        ShopApp.afterSwitchRegionClean("in", "de", "de") {
            tokenAtSwitch = ShopUtils.getStringPref(app, "mi_global_shop_pref_key_auth_token")
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", tokenAtSwitch)
        assertEquals("de", RegionHelper.countryCode)
        assertEquals("de", RegionHelper.language)
    }
}
