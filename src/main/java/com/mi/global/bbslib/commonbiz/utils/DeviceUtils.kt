package com.mi.global.bbslib.commonbiz.utils

import com.mi.global.bbslib.commonbiz.CommonBaseApplication

/** The id of this device as the push settings are kept under it on the server. */
object DeviceUtils {

    /** The hashed Android id (as the main page fetches the push settings with it), or "". */
    @JvmStatic
    fun getDeviceId(): String = CommonUtils.getAndroidIdHash(CommonBaseApplication.getApplication()) ?: ""
}
