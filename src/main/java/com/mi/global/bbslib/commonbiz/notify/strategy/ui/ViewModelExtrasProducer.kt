/*
 * Yields the CreationExtras for building a ViewModel: the supplied producer when present, else the
 * owner's default extras, or CreationExtras.Empty if the owner offers none.
 */
package com.mi.global.bbslib.commonbiz.notify.strategy.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.let { return it.invoke() }
        // Reached only without a producer, so the lazy owner is resolved only in that case.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }

}
