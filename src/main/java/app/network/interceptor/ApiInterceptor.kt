/*
 * Adds a cookie and a JSON Accept header to requests whose host appears in
 * ServiceFactory.baseUrls, then passes the reply through ApiResultParser. StrategyInterceptor
 * calls matchesHost first and calls intercept only when it returns true. The cookie holds the
 * stored service token when there is one, the app version code and name, and a hashed Android ID.
 */
package app.network.interceptor

import android.os.Build
import android.content.pm.PackageManager
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.AppInitializer
import com.mi.global.bbslib.commonbiz.network.ServiceFactory
import com.mi.global.bbslib.commonbiz.network.util.ApiResultParser
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.utils.SpUtils
import okhttp3.Interceptor
import okhttp3.Response
import com.mi.global.bbslib.commonbiz.CommonBaseApplication

class ApiInterceptor : HostStrategy {

    override fun matchesHost(host: String): Boolean {
        // True when some base URL contains the host as a case-sensitive substring; no match gives
        // null from find and so false.
        return ServiceFactory.baseUrls.find { it.contains(host, false) }.isNullOrBlank().not()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        val androidId = CommonUtils.getAndroidIdHash(AppInitializer.getApplication())
        val token = SpUtils.getStringPref(CommonBaseApplication.getApplication(), "pref_service_token", "") ?: ""
        val cookieBuilder = StringBuilder()
        // A blank token drops the serviceToken entry, so the cookie then starts with versionCode.
        if (token.isNotBlank()) {
            cookieBuilder.append("new_bbs_serviceToken=").append(token).append(";")
        }

        val versionCode = CommonUtils.getAppVersionCode(AppInitializer.getApplication())
        val context = AppInitializer.getApplication()
        val packageManager = context.packageManager
        // API 33 and above use the flags-object overload
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            packageManager.getPackageInfo(context.packageName, 0)
        }

        // Gives, e.g., new_bbs_serviceToken=T;versionCode=V;versionName=N;deviceId=D; with a null
        // versionName written as empty.
        val cookie = cookieBuilder.append("versionCode=")
            .append(versionCode)
            .append(";")
            .append("versionName=")
            .append(packageInfo.versionName ?: "")
            .append(";")
            .append("deviceId=")
            .append(androidId)
            .append(";")
            .toString()

        val request = builder
            .addHeader("Cookie", cookie)
            .addHeader("Accept", "application/json")
            .build()

        // Exceptions from the network call or the parser are logged and turned into an error
        // Response, so they reach callers as a response rather than being thrown.
        val response = try {
            ApiResultParser.parseApiResponse(chain.proceed(request))
        } catch (e: Exception) {
            LogUtil.e("ApiStrategy", "exception for url=${request.url}: ${e.message}")
            ApiResultParser.createErrorResponseFromException(request, e)
        }

        return response
    }
}
