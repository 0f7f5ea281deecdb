package com.mi.global.bbslib.fcm.net

/**
 * The push (notify) hosts, one per region and the test host, as DiscoverProvider builds the push
 * Retrofit from them; FcmApiInterceptor and FcmUrlInterceptor handle requests to these hosts only.
 */
object FcmHosts {

    val hosts = listOf(
        "https://notify.store.example",
        "https://ru-notify.store.example",
        "https://ams-notify.store.example",
        "https://notify-test.store.example"
    )
}
