/*
 * Reads the lazy owner, which resolves it on the first call, and returns that owner's
 * ViewModelStore.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class LazyOwnerViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
