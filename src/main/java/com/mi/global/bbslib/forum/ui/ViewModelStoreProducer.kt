/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the owner on first invoke.
 */
package com.mi.global.bbslib.forum.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
