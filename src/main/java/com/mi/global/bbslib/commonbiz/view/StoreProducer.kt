/*
 * Returns the ViewModelStore of the lazily resolved owner, which is resolved on the first call
 * only.
 */
package com.mi.global.bbslib.commonbiz.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
