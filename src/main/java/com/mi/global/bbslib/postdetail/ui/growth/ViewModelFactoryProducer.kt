/*
 * Returns a view-model factory, preferring the lazily obtained owner's default factory and falling
 * back to the fragment's own default when the owner provides none.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolving the lazy owner here may create it on the first call.
        val owner = ownerDelegate.value
        val factory: ViewModelProvider.Factory? = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
