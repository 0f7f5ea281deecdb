package com.mi.global.bbslib.fcm.net

import android.content.Context
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.db.AppDatabase
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The push token goes to the notify server of the user's site, with the site, token and device
 * in the form; after a region change (and the reset the main screen does) it goes to the new
 * region's server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FcmNetClientTest {

    /** The app's base class over Robolectric's plain Application (BBSApplication is not built). */
    private class App : CommonBaseApplication() {
        override fun getDatabase(): AppDatabase = throw UnsupportedOperationException()
        fun attach(base: Context) = attachBaseContext(base)
    }

    @After
    fun tearDown() {
        AppSettings.locale = null
    }

    @Test
    fun tokenGoesToTheNotifyServerOfTheSite() {
        App().attach(RuntimeEnvironment.getApplication())
        AppSettings.locale = "ru"
        FcmServiceFactory.reset()
        FcmApiServices.reset()

        val request = FcmNetClient.api.clearToken("ru", "tok-1", "dev-1", "M2101", 42L).request()

        assertEquals("https://ru-notify.store.example/ru_bbs/clearToken", request.url.toString())
        val form = request.body as FormBody
        assertEquals(listOf("locale", "token", "device_id", "model", "version_code"), (0 until form.size).map { form.name(it) })
        assertEquals(listOf("ru", "tok-1", "dev-1", "M2101", "42"), (0 until form.size).map { form.value(it) })

        AppSettings.locale = "de"
        FcmServiceFactory.reset()
        FcmApiServices.reset()
        assertEquals("https://ams-notify.store.example/de_bbs/clearToken",
            FcmNetClient.api.clearToken("de", "tok-1", "dev-1", "M2101", 42L).request().url.toString())
    }
}
