/*
 * Resolves ViewModel creation extras. A non-null result from the producer is used; otherwise the
 * extras come from the lazily resolved store owner.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val invoke: CreationExtras? = this.extrasProducer?.invoke()
        if (invoke != null) {
            return invoke
        }
        // The owner is resolved only at this point, after the producer has returned null or was
        // absent.
        val storeOwner = owner.value
        // Owners that do not implement HasDefaultViewModelProviderFactory fall through to
        // CreationExtras.Empty.
        val hasDefaultViewModelProviderFactory = storeOwner as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
