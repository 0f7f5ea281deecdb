package com.mi.global.bbslib.commonbiz.utils

import kotlin.reflect.KProperty

class LazyHolder<T>(
    @JvmField val owner: ResettableLazyManager,
    @JvmField val initializer: () -> T
) {

    /**
     * Volatile so a reset lazy written by clearPendingItems on one thread is seen by readers on
     * others.
     */
    @Volatile
    @JvmField
    var lazyValue: Lazy<T> = lazy { initializer() }

    /**
     * The property is ignored; the value comes from the current lazy, so a reset makes the next
     * read run initializer again.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A holder that was read is pending in its owner, so the owner's reset reaches it.
        @Suppress("UNCHECKED_CAST")
        synchronized(owner.target) {
            if (!owner.target.contains(this as LazyHolder<Any?>)) owner.target.add(this)
        }
        return lazyValue.value
    }
}
