/*
 * Sends the second clear-token request for the given push token on the IO dispatcher, tagged with
 * the app locale, device model and app version code.
 */
package com.mi.global.bbslib.fcm

import android.os.Build
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.fcm.net.FcmNetClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ClearTokenSecondCoroutine(
    token: String,
    deviceId: String?
) {
    LogUtil.d("FcmManager", "clearToken")
    withContext(Dispatchers.IO) {
        // deviceId must be non-null; a null value throws NullPointerException before any request
        // is sent.
        FcmNetClient.clearTokenSecondRequest(
            LocaleHelper.APP_LOCALE,
            token,
            deviceId!!,
            Build.MODEL,
            CommonUtils.getAppVersionCode(CommonBaseApplication.getApplication())
        )
    }
}
