/*
 * Supplies the CreationExtras for a ViewModel lookup: the optional producer's non-null result
 * wins, then the owner's default extras, then CreationExtras.Empty.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFactoryProducer(
    private val extrasProducer: (() -> Any?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The cast is unchecked, so a producer that returns anything other than CreationExtras or
        // null throws ClassCastException here.
        val extras = extrasProducer?.invoke() as CreationExtras?
        return if (extras != null) {
            extras
        } else {
            val owner = ownerDelegate.value
            val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
            if (hasDefaultViewModelProviderFactory != null) hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
