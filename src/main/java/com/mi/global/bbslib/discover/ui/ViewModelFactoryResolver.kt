/*
 * Chooses a ViewModel factory by asking the Lazy owner first. The owner's default factory is used
 * if it has one, with the fragment's default as the fallback.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryResolver(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val value = this.owner.value
        // A non-factory owner casts to null here and skips to the fallback below.
        val hasDefaultViewModelProviderFactory = value as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            val defaultViewModelProviderFactory: ViewModelProvider.Factory? = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // The fallback reads the fragment, not the owner, so the result never depends on the owner
        // supporting factories.
        return this.fragment.defaultViewModelProviderFactory
    }
}
