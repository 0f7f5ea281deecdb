/*
 * Forwards each call to the supplied producer without caching, so the producer runs again on every
 * invocation.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {


    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
