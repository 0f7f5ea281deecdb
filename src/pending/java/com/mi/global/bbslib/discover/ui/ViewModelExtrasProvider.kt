/*
 * Produces creation extras for a Lazy owner. The optional producer's non-null result takes
 * priority. Failing that, the owner's default extras are used when it implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise.
 */
package com.mi.global.bbslib.discover.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        if (extrasProducer != null) {
            val invoke = extrasProducer.invoke()
            if (invoke != null) {
                return invoke
            }
        }
        // The owner is resolved only on this path, after the producer has returned nothing.
        val viewModelStoreOwner: ViewModelStoreOwner = this.owner.value
        val factory = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
        // Owners without default extras get Empty instead of a failure.
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
