/*
 * Gives the ViewModelStore of the owner behind the lazy delegate, which is resolved on first read.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PhotoWallStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
