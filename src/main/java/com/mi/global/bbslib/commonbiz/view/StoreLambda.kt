/*
 * Forwards each call to ownerProducer; any caching of the owner is left to that producer.
 */
package com.mi.global.bbslib.commonbiz.view

import androidx.lifecycle.ViewModelStoreOwner

class StoreLambda(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
