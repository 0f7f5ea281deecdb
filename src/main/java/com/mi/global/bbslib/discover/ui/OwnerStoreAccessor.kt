/*
 * Reads the ViewModelStore of a lazily held owner; the first call initializes the Lazy, and later
 * calls reuse that owner.
 */
package com.mi.global.bbslib.discover.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreAccessor(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.owner.value.viewModelStore
    }
}
