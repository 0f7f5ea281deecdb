/*
 * Chooses the API base URL from the build environment, region and locale, builds one Retrofit
 * instance on the shared OkHttp client with a Gson converter, and creates service proxies from it.
 * The Retrofit instance sits in retrofitCache and is built on first use, so getBaseUrl is read at
 * that moment and later region or locale changes reach requests only after it is rebuilt.
 */
package com.mi.global.bbslib.commonbiz.network

import com.mi.global.bbslib.commonbiz.AppEnv
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import com.mi.global.bbslib.commonbiz.utils.ResettableLazyManager
import com.mi.global.bbslib.commonbiz.utils.LazyHolder
import com.mi.global.bbslib.commonbiz.network.util.OkHttpClientHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Factory for creating Retrofit service instances.
 */
object ServiceFactory {

    /**
     * Position matters: getBaseUrl uses index 0 for the test env, 1 and 5 for protect, and 2, 3
     * and 4 for any other env.
     */
    val baseUrls = arrayOf("http://api.test.shop.example/bbs/api/", "http://sgp-community.pre.internal.example/", "https://sgp-api.shop.example/bbs/api/", "https://ams-api.shop.example/bbs/api/", "https://ru-api.shop.example/bbs/api/", "http://ru-community.pre.internal.example/")

    @JvmStatic
    fun getBaseUrl(): String {
        val buildEnv = AppEnv.env
        // Russia is checked before Europe, so it wins if both report true; under protect, Europe
        // and every other non-Russian region share index 1.
        val baseUrl = if (buildEnv == "protect") {
            if (AppSettings.isRussia()) {
                baseUrls[5]
            } else if (AppSettings.isEuropeRegion()) {
                baseUrls[1]
            } else {
                baseUrls[1]
            }
        } else if (buildEnv == "test") {
            baseUrls[0]
        } else {
            if (AppSettings.isRussia()) {
                baseUrls[4]
            } else if (AppSettings.isEuropeRegion()) {
                baseUrls[3]
            } else {
                baseUrls[2]
            }
        }
        // For example, a default env outside Russia and Europe with locale en gives baseUrls[2]
        // followed by en/.
        return "$baseUrl${AppSettings.locale}/"
    }

    /**
     * Returns the web URL for [action].
     * Uses the test host when TEST is set, otherwise the regional host.
     */
    @JvmStatic
    fun getActionUrl(action: String): String {
        // This reads CommonBaseApplication.TEST rather than AppEnv.env, so its host choice can
        // differ from the one getBaseUrl makes.
        val baseUrl = if (CommonBaseApplication.TEST) {
            "http://c.test.shop.example/"
        } else {
            "https://" + when {
                AppSettings.isRussia() -> "ru.c.shop.example"
                AppSettings.isEuropeRegion() -> "ams.c.shop.example"
                else -> "c.shop.example"
            } + "/"
        }
        return baseUrl + action
    }

    val retrofitCache = ResettableLazyManager()

    private val retrofit by LazyHolder(retrofitCache) {
        Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(OkHttpClientHolder.getClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Every service shares the one cached Retrofit instance and its client; each call returns a
     * new proxy for serviceClass.
     */
    @JvmStatic
    fun <T> createService(serviceClass: Class<T>): T = retrofit.create(serviceClass)
}
