/*
 * Calls the wrapped producer on each call, so the owner is found only when it is asked for.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
