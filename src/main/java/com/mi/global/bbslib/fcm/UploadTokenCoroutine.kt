/*
 * Registers the push token with the server. For the cz, rs and ro locales it first sends the
 * second request, then it always sends the common request and logs the result on the main thread.
 */
package com.mi.global.bbslib.fcm

import android.os.Build
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.fcm.net.FcmNetClient
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UploadTokenCoroutine(token: String, deviceId: String?) {
    LogUtil.d("FcmManager", "uploadToken")
    val result = Ref.ObjectRef<Any?>()
    // cz, rs and ro send the second request before the common one
    if(LocaleHelper.APP_LOCALE.equals("cz", true) || LocaleHelper.APP_LOCALE.equals("rs", true) || LocaleHelper.APP_LOCALE.equals("ro", true))
    // Without braces, the if guards only this assignment. The next call overwrites its result, so
    // only the common request's result reaches the logger.
    result.element = withContext(Dispatchers.IO) {
        FcmNetClient.clearTokenSecondRequest(
            LocaleHelper.APP_LOCALE,
            token,
            deviceId!!,
            Build.MODEL,
            CommonUtils.getAppVersionCode(CommonBaseApplication.getApplication())
        )
    }
    // A null deviceId throws NullPointerException here, or in the earlier call for cz, rs and ro.
    result.element = withContext(Dispatchers.IO) {
        FcmNetClient.clearTokenRequest(
            LocaleHelper.APP_LOCALE,
            token,
            deviceId!!,
            Build.MODEL,
            CommonUtils.getAppVersionCode(CommonBaseApplication.getApplication())
        )
    }
    withContext(Dispatchers.Main) {
        RegisterResultLogger(result)
    }
}
