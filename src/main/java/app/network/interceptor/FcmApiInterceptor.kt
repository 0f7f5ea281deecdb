/*
 * Adds a device-and-version cookie and a JSON Accept header to requests bound for any host in
 * FcmHosts.hosts, then parses the reply through ApiResultParser. The cookie always carries the
 * version code and name, a hashed Android ID as DEVICEID, the GAID and an xmuuid entry. User ID
 * entries are added only for a logged-in session with a stored uid. Exceptions from the call or
 * the parser are logged and returned as an error Response.
 */
package app.network.interceptor

import android.os.Build
import android.content.pm.PackageManager
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.AppInitializer
import com.mi.global.bbslib.commonbiz.network.util.ApiResultParser
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.mi.global.bbslib.fcm.net.FcmHosts
import okhttp3.Interceptor
import okhttp3.Response
import com.mi.global.bbslib.commonbiz.CommonBaseApplication

class FcmApiInterceptor : HostStrategy {

    override fun matchesHost(host: String): Boolean {
        // Match all hosts listed in FcmHosts
        return FcmHosts.hosts.find {
            // Case-sensitive substring test: a host matches when some FcmHosts entry contains it,
            // and an empty list or no match gives false.
            it.contains(host, ignoreCase = false)
        }.isNullOrBlank().not()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        val androidId = CommonUtils.getAndroidIdHash(AppInitializer.getApplication())
        val gaId = CommonUtils.getGaId(AppInitializer.getApplication())
        val cookieBuilder = StringBuilder()
        val versionCode = CommonUtils.getAppVersionCode(AppInitializer.getApplication())
        val context = AppInitializer.getApplication()
        val packageManager = context.packageManager
        // API 33 and above use the flags-object overload
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            packageManager.getPackageInfo(context.packageName, 0)
        }
        // Entries are written in a fixed order, each ending in a semicolon; a null versionName is
        // written as empty.
        cookieBuilder.append("versionCode=").append(versionCode).append(";")
            .append("versionName=").append(packageInfo.versionName ?: "").append(";")
            .append("DEVICEID=").append(androidId).append(";")
            .append("GAID=").append(gaId).append(";")

        val xmuuid = CommonUtils.getAndroidIdHash(AppInitializer.getApplication())
        val uid = SpUtils.getStringPref(CommonBaseApplication.getApplication(), "pref_uid", "")
        val loginStatus = AccountSessionManager.isLoggedIn()
        // Both checks must pass, so a logged-in session whose stored pref_uid is blank still gets
        // no user entries.
        if(loginStatus) {
            if (!uid.isNullOrBlank()) {
                val cUserId = UserCache.getUserId()
                val mUserId = UserCache.getUserId()
                cookieBuilder.append("userId=").append(uid).append(";")
                cookieBuilder.append("cUserId=").append(cUserId).append(";")
                cookieBuilder.append("mUserId=").append(mUserId).append(";")
            }
        }
        // This entry comes after any user entries, so it is always last. A logged-out request ends
        // up as versionCode=V;versionName=N;DEVICEID=D;GAID=G;xmuuid=X;.
        cookieBuilder.append("xmuuid=").append(xmuuid).append(";")
        val cookie = cookieBuilder.toString()

        // addHeader appends, so a Cookie header already on the request is kept next to this one.
        val newRequest = builder
            .addHeader("Cookie", cookie)
            .addHeader("Accept", "application/json")
            .build()

        val response = try {
            ApiResultParser.parseApiResponse(chain.proceed(newRequest))
        } catch (e: Exception) {
            LogUtil.e("FcmApiStrategy", "exception for url=${newRequest.url}: ${e.message}")
            ApiResultParser.createErrorResponseFromException(newRequest, e)
        }

        return response
    }
}
