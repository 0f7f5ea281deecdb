package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras from [extrasProducer], falling back to the lazily resolved owner's defaults.
 */
internal class LazyOwnerExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<*>) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // Order is explicit producer, then the owner's defaults if it offers them, else empty
        // extras.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
