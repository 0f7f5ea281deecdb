/*
 * Returns the store of the owner behind the Lazy, so the owner is resolved on first use rather
 * than at construction.
 */
package com.mi.global.bbslib.discover.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreLookup(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.owner.value.viewModelStore
    }
}
