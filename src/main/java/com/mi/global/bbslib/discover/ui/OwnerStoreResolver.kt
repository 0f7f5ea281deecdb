/*
 * Fetches viewModelStore from the Lazy owner, which resolves that owner the first time this is
 * invoked.
 */
package com.mi.global.bbslib.discover.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreResolver(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.owner.value.viewModelStore
    }
}
