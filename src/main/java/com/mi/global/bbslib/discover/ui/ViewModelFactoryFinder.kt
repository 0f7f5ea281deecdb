/*
 * Picks the ViewModel factory for a lazily held owner. The owner's own default factory is used
 * when the owner implements HasDefaultViewModelProviderFactory. Otherwise the factory falls back
 * to the captured fragment's default.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryFinder(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val value = this.owner.value
        // An owner that is only a ViewModelStoreOwner gets null here and goes straight to the
        // fragment fallback.
        val hasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? = if (value is HasDefaultViewModelProviderFactory) value else null
        if (hasDefaultViewModelProviderFactory != null) {
            val defaultViewModelProviderFactory: ViewModelProvider.Factory? = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // The fallback comes from the fragment rather than the owner, so a plain store owner still
        // receives a factory.
        return this.fragment.defaultViewModelProviderFactory
    }
}
