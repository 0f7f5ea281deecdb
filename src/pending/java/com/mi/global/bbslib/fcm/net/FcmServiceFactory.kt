package com.mi.global.bbslib.fcm.net

import com.mi.global.bbslib.commonbiz.utils.DispatchWrapper

/**
 * Holds the lazies of the push Retrofit instances; clearing them makes the next call build them
 * again for the current region.
 */
object FcmServiceFactory {

    val retrofitCache = DispatchWrapper(java.util.LinkedList<Any?>(), 0)

    fun reset() = retrofitCache.clearPendingItems()
}
