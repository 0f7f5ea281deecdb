package com.mi.global.bbslib.fcm.net

import com.mi.global.bbslib.commonbiz.utils.ResettableLazyManager

/**
 * Holds the lazies of the push API services; clearing them makes the next call create them
 * again for the current region.
 */
object FcmApiServices {

    val serviceCache = ResettableLazyManager()

    fun reset() = serviceCache.clearPendingItems()
}
