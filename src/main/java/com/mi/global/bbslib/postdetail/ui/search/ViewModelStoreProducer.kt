/*
 * Resolves the lazy owner on each call and returns its ViewModelStore, so ViewModels live in that
 * owner's scope.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
