/*
 * Resolves CreationExtras for a lazily supplied ViewModelStoreOwner. A non-null producer result
 * comes first, then the owner's default extras if the owner has a default factory, and otherwise
 * CreationExtras.Empty.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class OwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    kotlin.jvm.internal.Lambda<androidx.lifecycle.viewmodel.CreationExtras>(0),
    () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducerValue = extrasProducer
        return if (extrasProducerValue != null) {
            // ownerDelegate.value is read here only when the producer returns null, so the lazy
            // owner is not forced when the producer gives extras.
            extrasProducerValue.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        } else {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
