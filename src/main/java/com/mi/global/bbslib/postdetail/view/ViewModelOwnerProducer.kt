/*
 * Calls the wrapped producer on every invocation and returns its owner without caching it.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
