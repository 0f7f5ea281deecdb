package com.mi.global.bbslib.fcm.net

/**
 * The push host of each region, by the name a request gives in its "urlName" header
 * (FcmUrlInterceptor); a name not listed falls back to the default host there.
 */
object FcmPushUrls {

    val regionPushUrls = mapOf(
        "ru" to "https://ru-notify.store.example",
        "ams" to "https://ams-notify.store.example"
    )
}
