/*
 * Forwards each call to the wrapped producer and returns its owner, so the producer runs again on
 * every call.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class StoreOwnerWrapper(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Lambda<ViewModelStoreOwner?>(0), Function0<ViewModelStoreOwner?> {

    override fun invoke(): ViewModelStoreOwner? {
        return ownerProducer.invoke()
    }
}
