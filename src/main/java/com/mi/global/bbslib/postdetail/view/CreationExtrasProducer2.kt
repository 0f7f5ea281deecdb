/*
 * Picks creation extras in order: the producer's non-null result, then the default extras of an
 * owner implementing HasDefaultViewModelProviderFactory, then CreationExtras.Empty.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer2(
    private val extrasProducer: (() -> Any?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke() as CreationExtras?
        return if (extras != null) {
            extras
        } else {
            // The lazy owner is read only on this fallback path, so a non-null producer result
            // never forces it to be created.
            val owner = ownerDelegate.value
            val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
            if (hasDefaultViewModelProviderFactory != null) hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
