/*
 * Reads the owner from the lazy delegate, which creates it on first access, and returns that
 * owner's ViewModelStore.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LazyOwnerViewModelStore(private val ownerDelegate: Lazy<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
