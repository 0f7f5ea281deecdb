/*
 * Supplies creation extras for a view model, preferring the caller's producer when one is given.
 */
package com.mi.global.bbslib.forum.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class LazyCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val result = extrasProducer
        if (result != null) {
            return result.invoke() ?: ownerDelegate.let { hasDefaultFactory ->
                hasDefaultFactory.value as? HasDefaultViewModelProviderFactory
            }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        // Without a producer the lazy owner is resolved, which creates it on first access; its
        // default creation extras are used if it implements HasDefaultViewModelProviderFactory,
        // otherwise CreationExtras.Empty.
        return ownerDelegate.let { owner ->
            owner.value as? HasDefaultViewModelProviderFactory
        }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
