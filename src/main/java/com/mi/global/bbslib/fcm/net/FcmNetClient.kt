package com.mi.global.bbslib.fcm.net

import com.mi.global.bbslib.commonbiz.AppEnv
import com.mi.global.bbslib.commonbiz.network.util.OkHttpClientHolder
import com.mi.global.bbslib.commonbiz.utils.LazyHolder
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.fcm.model.FcmBasicModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The push server's client: the region's notify host, rebuilt after a region change. */
object FcmNetClient {

    val retrofit: Retrofit by LazyHolder(FcmServiceFactory.retrofitCache) {
        // The test environment has its own host; otherwise the ru or ams host by region, else the default.
        val host = when {
            AppEnv.env == "test" -> FcmHosts.hosts[3]
            LocaleHelper.isRuRegion() -> FcmHosts.hosts[1]
            LocaleHelper.isAmsRegion() -> FcmHosts.hosts[2]
            else -> FcmHosts.hosts[0]
        }
        Retrofit.Builder()
            .baseUrl(host + "/" + LocaleHelper.regionCode + "_bbs/")
            .client(OkHttpClientHolder.getClient())
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    val api: FcmApiService by LazyHolder(FcmApiServices.serviceCache) { retrofit.create(FcmApiService::class.java) }

    /** Sends the token synchronously; a failed request yields an FcmBasicModel with errno -1. */
    fun clearTokenRequest(locale: String?, token: String, deviceId: String, model: String, versionCode: Long): FcmBasicModel =
        api.clearToken(locale, token, deviceId, model, versionCode).execute().body() ?: FcmBasicModel()

    fun clearTokenSecondRequest(locale: String?, token: String, deviceId: String, model: String, versionCode: Long): FcmBasicModel =
        api.clearTokenSecond(locale, token, deviceId, model, versionCode).execute().body() ?: FcmBasicModel()
}
