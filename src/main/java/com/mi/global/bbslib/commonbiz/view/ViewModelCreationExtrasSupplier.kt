/*
 * Supplies CreationExtras for a ViewModel. A non-null result of extrasProducer wins and is cast;
 * otherwise the lazily resolved owner's default extras are used, or CreationExtras.Empty when the
 * owner has no default factory.
 */
package com.mi.global.bbslib.commonbiz.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasSupplier(private val extrasProducer: Function0<*>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extrasPromise = extrasProducer?.invoke()
        if (extrasPromise != null) {
            return extrasPromise as CreationExtras
        }
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

}
