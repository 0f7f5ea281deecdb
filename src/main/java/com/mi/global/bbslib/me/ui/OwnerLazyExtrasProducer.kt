/*
 * Resolves CreationExtras for a view model whose store owner is lazy. It tries three sources in
 * order: the caller's producer, the owner's default creation extras, then CreationExtras.Empty.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class OwnerLazyExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    Lambda<CreationExtras>(0),
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // The lazy owner is only resolved when no producer was supplied, so a given producer never
        // touches it.
        val viewModelStoreOwner = ownerDelegate.value
        val hasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? =
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner
            } else {
                null
            }
        return if (hasDefaultViewModelProviderFactory != null) {
            hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
        } else {
            // An owner without a default factory provides no extras, so an empty set is returned
            // instead of failing.
            CreationExtras.Empty
        }
    }
}
