/*
 * Resolves CreationExtras in fallback order: the caller's producer when it yields non-null, then
 * the lazily created owner's default extras if it offers them, otherwise CreationExtras.Empty.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    val extrasProducer: (() -> CreationExtras?)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.let { it() }?.let {
            return it
        }
        // Reading value creates the owner here if the lazy has not produced it yet.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }

    }
}
