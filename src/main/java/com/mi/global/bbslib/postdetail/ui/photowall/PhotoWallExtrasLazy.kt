/*
 * Builds CreationExtras on demand. A non-null result from the optional producer wins; otherwise it
 * uses the owner's default extras, or Empty when the owner has no default factory.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PhotoWallExtrasLazy(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Returns early so the owner delegate stays unevaluated.
        extrasProducer?.invoke()?.let { return it }
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
