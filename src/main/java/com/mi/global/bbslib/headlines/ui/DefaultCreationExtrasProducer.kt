/*
 * Supplies CreationExtras for a ViewModel lookup: a non-null result from the caller's producer
 * wins, then the lazily resolved owner's default extras, then Empty.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extrasProducerCreation = extrasProducer?.invoke()
        // ownerDelegate.value is read only when the producer is absent or returns null.
        return extrasProducerCreation ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
