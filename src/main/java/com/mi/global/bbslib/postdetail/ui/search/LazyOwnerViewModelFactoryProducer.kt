/*
 * Picks a view model factory for a lazily supplied owner: the owner's own default factory if it
 * has one, otherwise the fragment's default factory.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LazyOwnerViewModelFactoryProducer(
    val fragment: Fragment,
    val ownerDelegate: Lazy<Any?>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The cast throws if the lazy value is not a ViewModelStoreOwner.
        val it = ownerDelegate.value as ViewModelStoreOwner
        val hasDefaultViewModelProviderFactory = it as? HasDefaultViewModelProviderFactory
        val defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
        if (defaultViewModelProviderFactory != null) {
            return defaultViewModelProviderFactory
        }
        // Reached when the owner does not implement HasDefaultViewModelProviderFactory.
        return fragment.defaultViewModelProviderFactory
    }
}
