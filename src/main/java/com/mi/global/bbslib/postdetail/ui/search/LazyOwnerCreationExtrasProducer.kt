/*
 * Resolves creation extras for a view model whose owner is supplied lazily. A non-null result from
 * the explicit producer wins, then the owner's default extras, then an empty set.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyOwnerCreationExtrasProducer(
    val extrasProducer: Function0<CreationExtras>?,
    val ownerDelegate: Lazy<Any?>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val function = extrasProducer
        if (function != null) {
            val defaultViewModelCreationExtras = function.invoke()
            if (defaultViewModelCreationExtras != null) {
                return defaultViewModelCreationExtras
            }
        }

        // Reading the lazy value may create the owner, and the cast throws if the value is not a
        // ViewModelStoreOwner.
        val it = ownerDelegate.value as ViewModelStoreOwner
        val hasDefaultViewModelProviderFactory = it as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
        }
        // An owner without a default factory contributes no extras.
        return CreationExtras.Empty
    }
}
