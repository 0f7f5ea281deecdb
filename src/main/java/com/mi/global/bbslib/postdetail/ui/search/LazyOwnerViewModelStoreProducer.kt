/*
 * Returns the store of the lazily resolved owner, and the cast throws if that owner is not a
 * ViewModelStoreOwner.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyOwnerViewModelStoreProducer(
    val ownerDelegate: Lazy<Any?>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
