/*
 * Supplies CreationExtras from an optional producer or else from a lazily resolved owner, falling
 * back to empty extras when the owner has no defaults.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 *  desc   : 获取该Owner对应的CreationExtras
 */
class OwnerExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)? ,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The elvis short-circuits, so the lazy owner is resolved only when no producer was given.
        return extrasProducer?.let { it() }
            ?: ownerDelegate.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
    }
}
