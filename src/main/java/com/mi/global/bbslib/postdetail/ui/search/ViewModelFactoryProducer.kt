/*
 * Chooses the ViewModel factory: the lazily resolved owner's default factory when it provides one,
 * otherwise the fragment's own default factory.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            // An owner that returns no default factory falls through to the fragment's factory.
            owner.defaultViewModelProviderFactory?.let { factory ->
                return factory
            }
        }
        return fragment.defaultViewModelProviderFactory
    }
}
