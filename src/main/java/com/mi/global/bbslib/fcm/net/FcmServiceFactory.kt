package com.mi.global.bbslib.fcm.net

import com.mi.global.bbslib.commonbiz.utils.ResettableLazyManager

/**
 * Holds the lazies of the push Retrofit instances; clearing them makes the next call build them
 * again for the current region.
 */
object FcmServiceFactory {

    val retrofitCache = ResettableLazyManager()

    fun reset() = retrofitCache.clearPendingItems()
}
