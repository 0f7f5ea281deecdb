/*
 * Resolves creation extras for a lazily held owner. A non-null result from the optional producer
 * is used first. Otherwise the owner's default extras are used, and CreationExtras.Empty when the
 * owner has none.
 */
package com.mi.global.bbslib.discover.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasResolver(private val extrasProducer: (() -> CreationExtras?)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        if (extrasProducer != null) {
            val invoke = extrasProducer.invoke()
            if (invoke != null) {
                return invoke
            }
        }
        // The Lazy owner is read only when the producer gives nothing, so a producer result never
        // forces owner initialization.
        val owner: ViewModelStoreOwner = this.owner.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        // An owner that is not a HasDefaultViewModelProviderFactory gets Empty extras instead of
        // an exception.
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
