/*
 * Behaves like LazyOwnerStoreProducer: each call reads the lazy owner's ViewModelStore, resolving
 * the owner on first use.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LazyOwnerStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
