package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view-model store of the lazily resolved owner.
 */
internal class LazyOwnerStoreProducer(private val ownerDelegate: Lazy<*>) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        // Resolving the lazy owner here means the store is fetched only when first needed; throws
        // if it is not a ViewModelStoreOwner.
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
