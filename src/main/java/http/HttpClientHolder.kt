package http

import okhttp3.OkHttpClient

/**
 * The OkHttp client of the shop's requests; ShopApp.init replaces it with one carrying the shop
 * interceptor.
 */
object HttpClientHolder {
    @JvmStatic
    var client: OkHttpClient = OkHttpClient()
}
