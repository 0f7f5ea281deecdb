package com.mi.global.bbslib.fcm.net

import com.mi.global.bbslib.commonbiz.utils.DispatchWrapper

/**
 * Holds the lazies of the push API services; clearing them makes the next call create them
 * again for the current region.
 */
object FcmApiServices {

    val serviceCache = DispatchWrapper(java.util.LinkedList<Any?>(), 0)

    fun reset() = serviceCache.clearPendingItems()
}
