/*
 * Returns the lazily resolved owner's ViewModelStore; the first call resolves the owner, and later
 * calls reuse it.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
