package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view-model store owner produced by [ownerProducer].
 */
internal class ViewModelOwnerProducer(private val ownerProducer: () -> Any) : Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner {
        // Throws ClassCastException if the produced owner is not a ViewModelStoreOwner.
        return ownerProducer() as ViewModelStoreOwner
    }
}
