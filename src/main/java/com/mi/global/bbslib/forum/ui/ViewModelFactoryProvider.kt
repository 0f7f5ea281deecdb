/*
 * Supplies the ViewModel factory for a ViewModel whose store owner is resolved lazily, preferring
 * that owner's default factory and falling back to the fragment's own.
 */
package com.mi.global.bbslib.forum.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(fragment: Fragment, ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

    private val ownerLazy: Lazy<ViewModelStoreOwner> = ownerLazy
    private val fragment: Fragment = fragment

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here resolves the owner, so the lookup only happens once the
        // lambda is invoked.
        val backStackEntry = ownerLazy.value
        // Owners that do not implement HasDefaultViewModelProviderFactory go straight to the
        // fragment's factory.
        val hasFactory = backStackEntry as? HasDefaultViewModelProviderFactory
        if (hasFactory != null) {
            val factory = hasFactory.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        return fragment.defaultViewModelProviderFactory
    }
}
