/*
 * Forwards every call to the wrapped owner producer and caches nothing itself.
 */
package com.mi.global.bbslib.discover.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerAdapter(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
