/*
 * Moves requests for FcmHosts hosts to a push server chosen by a urlName request header. It swaps
 * the scheme, host and port and keeps the path and query. Requests without that header pass
 * through untouched.
 */
package app.network.interceptor

import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import com.mi.global.bbslib.fcm.net.FcmHosts
import com.mi.global.bbslib.fcm.net.FcmPushUrls
import com.mi.global.bbs.homepage.HomepageHelpers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class FcmUrlInterceptor : HostStrategy {

    override fun matchesHost(host: String): Boolean {
        return FcmHosts.hosts.find {
            it.contains(host, ignoreCase = false)
        }.isNullOrBlank().not()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val requestBuilder = request.newBuilder()

        val urlNameHeaders = request.headers("urlName")
        if (urlNameHeaders.isEmpty()) {
            return chain.proceed(request)
        }

        // Remove the custom header
        requestBuilder.removeHeader("urlName")
        // Only the first urlName value is used, and the header is removed from the rewritten
        // request.
        val urlName = urlNameHeaders[0]
        val domainMap = FcmPushUrls.regionPushUrls
        if (AppSettings.locale == "oc") {
            AppSettings.locale = "global"
        }
        AppSettings.validateLocale()

        // TEST builds always use the test server. Otherwise urlName is looked up in
        // regionPushUrls, and an unknown or blank name falls back to the default server.
        val baseUrl = when {
            CommonBaseApplication.TEST -> "https://notify-test.example"
            urlName.isNotBlank() -> domainMap[urlName] ?: "https://notify.example"
            else -> "https://notify.example"
        }

        val concatUrl = HomepageHelpers.concatStrings(baseUrl, "/", AppSettings.locale!!, "_bbs/")
        val domainUrl = concatUrl.toHttpUrlOrNull() ?: return chain.proceed(request)

        val host = domainUrl.host
        val port = domainUrl.port
        val scheme = "https"

        val newUrl = url.newBuilder()
            .scheme(scheme)
            .host(host)
            .port(port)
            .build()

        LogUtil.d("FcmUrlStrategy", "intercept: $newUrl")
        return chain.proceed(requestBuilder.url(newUrl).build())
    }
}
