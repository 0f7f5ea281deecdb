/*
 * Returns the ViewModelStore of the lazily resolved owner, forcing that owner's creation on first
 * invocation.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyOwnerViewModelStore2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
