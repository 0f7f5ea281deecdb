/*
 * Yields the ViewModelStore of the lazily obtained owner: the first call creates the owner and
 * later calls reuse it through the Lazy.
 */
package com.mi.global.bbslib.forum.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class LazyViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
