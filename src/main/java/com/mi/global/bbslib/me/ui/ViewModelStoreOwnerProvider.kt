/*
 * Calls the wrapped owner producer on every invoke and returns its result unchanged, with no
 * caching.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        val viewModelStoreOwner = ownerProducer.invoke()
        return viewModelStoreOwner
    }
}
