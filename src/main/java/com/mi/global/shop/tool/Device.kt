package com.mi.global.shop.tool

/**
 * Device and app facts that ShopApp.init fills in once; the upper-case names read the same facts
 * in the forms the requests, cookies and GA4 properties send.
 */
object Device {
    @JvmField var screenHeight = 0
    @JvmField var screenWidth = 0
    @JvmField var model: String? = null
    @JvmField var manufacturer: String? = null
    @JvmField var osRelease: String? = null
    @JvmField var osIncremental: String? = null
    @JvmField var packageName: String? = null
    @JvmField var versionCode = 0
    @JvmField var versionName: String? = null
    @JvmField var deviceId: String? = ""

    @JvmStatic val appVersion: String? get() = versionName
    val APP_VERSION_STRING: String? get() = versionName
    val APP_VERSION: Int get() = versionCode
    val SHOP_VERSION: Int get() = versionCode
    val SYSTEM_VERSION: String? get() = osIncremental
    val MODEL: String? get() = model
    val MANUFACTURER: String? get() = manufacturer
    val PACKAGE_NAME: String? get() = packageName
}
