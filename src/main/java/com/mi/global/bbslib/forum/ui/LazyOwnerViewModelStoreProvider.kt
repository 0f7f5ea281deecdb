/*
 * Returns the ViewModel store of a lazily made owner; the first call forces that owner to be
 * created.
 */
package com.mi.global.bbslib.forum.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class LazyOwnerViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke() = owner.value.viewModelStore
}
