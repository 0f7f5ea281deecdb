package com.mi.global.bbslib.commonbiz.utils

import okhttp3.OkHttpClient

/**
 * The app-wide network holder: one shared instance and the OkHttp client it was created with
 * (BadgeTimeUtils.getNetworkManager creates both on first use).
 */
class NetworkManager {
    companion object {
        @JvmField
        var instance: NetworkManager? = null

        @JvmField
        var client: OkHttpClient? = null
    }
}
