/*
 * Runs AppSettings against a CommonBaseApplication subclass attached to Robolectric's application,
 * with SpUtils pointed at a cleared preference file. setUp and firstStart clear the saved settings
 * so AppSettings.init treats each call as a first start. tearDown restores the default Locale and
 * the static AppSettings.locale and CommonUtils.region, which would otherwise carry over into
 * later tests.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import android.telephony.TelephonyManager
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.db.AppDatabase
import com.mi.global.bbslib.commonbiz.network.ServiceFactory
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.tencent.mmkv.MMKV
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The forum site decides the API host: on a first start the site comes from the SIM country
 * (an Arab country's site is "global" in Arabic), and a switch to an open site is saved for the
 * next start and moves the requests to that site's server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppSettingsTest {

    /** The app's base class over Robolectric's plain Application (BBSApplication is not built). */
    private class App : CommonBaseApplication() {
        /**
         * getDatabase throws, so any path in these tests that reaches the database fails loudly.
         */
        override fun getDatabase(): AppDatabase = throw UnsupportedOperationException()
        /**
         * attachBaseContext is protected; this wrapper lets setUp give the app Robolectric's
         * application as its base context.
         */
        fun attach(base: Context) = attachBaseContext(base)
    }

    private lateinit var app: App
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        val base = RuntimeEnvironment.getApplication()
        app = App().apply { attach(base) }
        SpUtils.pref = base.getSharedPreferences("settings_test", Context.MODE_PRIVATE)
        SpUtils.pref.edit().clear().commit()
    }

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
        AppSettings.locale = null
        CommonUtils.region = "global"
    }

    private fun firstStart(simCountry: String) {
        // Clearing removes the pref_locale_bbs written by an earlier init, so the second
        // firstStart in one test is again treated as a first start.
        SpUtils.pref.edit().clear().commit()
        // The shadow TelephonyManager supplies the SIM country that init reads on a first start.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso(simCountry)
        AppSettings.init(app)
    }

    @Test
    fun firstStartTakesTheSiteOfTheSimCountry() {
        firstStart("de")
        assertEquals("de", AppSettings.locale)
        assertEquals("de", CommonUtils.region)
        assertEquals("de", SpUtils.pref.getString("pref_locale_bbs", null))
        assertEquals("https://ams-api.shop.example/bbs/api/de/", ServiceFactory.getBaseUrl())

        // For "sa" the site is "global" but the region becomes "ar", and the base URL moves to the
        // sgp host with the global path.
        firstStart("sa")
        assertEquals("global", AppSettings.locale)
        assertEquals("ar", CommonUtils.region)
        assertEquals("https://sgp-api.shop.example/bbs/api/global/", ServiceFactory.getBaseUrl())
    }

    @Test
    fun switchToAnOpenSiteIsSavedAndMovesTheServer() {
        MMKV.initialize(app)
        // The open sites are read from MMKV as a JSON array; "ru" is listed, so a switch to it is
        // accepted.
        MMKV.defaultMMKV().encode("pref_key_open_country", """["global","ru"]""")
        CommonUtils.application = app
        AppSettings.locale = "global"
        CommonUtils.region = "global"

        // A switch that changes the site returns true and saves both pref_locale_bbs and
        // pref_lang_bbs.
        assertTrue(AppSettings.switchLocale(app, "ru"))

        assertEquals("ru", SpUtils.pref.getString("pref_locale_bbs", null))
        assertEquals("ru", SpUtils.pref.getString("pref_lang_bbs", null))
        assertEquals("https://ru-api.shop.example/bbs/api/ru/", ServiceFactory.getBaseUrl())
        // Switching again to the site already in use returns false.
        assertFalse(AppSettings.switchLocale(app, "ru"))
    }
}
