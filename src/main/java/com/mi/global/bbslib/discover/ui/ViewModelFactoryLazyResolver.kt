/*
 * Resolves a factory on each call from the owner behind the Lazy. The first call forces that
 * owner. Owners that do not implement HasDefaultViewModelProviderFactory are served the fragment's
 * default factory instead.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLazyResolver(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val value = this.owner.value
        // The type test chooses the path: only factory-providing owners supply their own default.
        val hasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? = if (value is HasDefaultViewModelProviderFactory) value else null
        if (hasDefaultViewModelProviderFactory != null) {
            val defaultViewModelProviderFactory: ViewModelProvider.Factory? = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // Used whenever the owner cannot provide a factory, so a factory is always returned.
        return this.fragment.defaultViewModelProviderFactory
    }
}
