/*
 * Returns the view model store of a lazily resolved owner; the owner is resolved only when this is
 * invoked.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
