package com.mi.global.bbslib.commonbiz.utils

import java.util.LinkedList

/**
 * The lazily created services that are built again after a reset (the region or locale changed):
 * the role DispatchWrapper plays as kind 0.
 */
class ResettableLazyManager {
    @JvmField
    val target = LinkedList<LazyHolder<Any?>>()

    /**
     * Each pending holder gets a fresh lazy before the list is emptied, so later reads recompute
     * instead of reusing the old value.
     */
    fun clearPendingItems() {
        val pending = target
        synchronized(pending) {
            for (item in pending) {
                item.lazyValue = lazy { item.initializer() }
            }
            pending.clear()
        }
    }
}
