/*
 * Supplies the ViewModelProvider.Factory for a lookup, preferring the lazily resolved owner's
 * default factory and falling back to the fragment's own default factory when the owner does not
 * implement HasDefaultViewModelProviderFactory.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProviderProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value here initialises the lazy owner on the first call.
        val owner = ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return if (hasDefaultViewModelProviderFactory != null) {
            val factory = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            factory ?: fragment.defaultViewModelProviderFactory
        } else fragment.defaultViewModelProviderFactory
    }
}
