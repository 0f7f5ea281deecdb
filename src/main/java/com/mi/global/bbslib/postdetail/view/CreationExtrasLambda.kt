/*
 * Supplies view-model creation extras: the producer's result if it gives one, else the owner's
 * default extras when the owner has a default factory, else CreationExtras.Empty.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<Any?>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: ((ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
