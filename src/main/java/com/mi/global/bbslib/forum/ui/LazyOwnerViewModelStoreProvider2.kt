/*
 * Forwards to the lazy owner's ViewModel store, initializing the owner on first invoke if it was
 * not yet built.
 */
package com.mi.global.bbslib.forum.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class LazyOwnerViewModelStoreProvider2(private val owner: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke() = owner.value.viewModelStore
}
