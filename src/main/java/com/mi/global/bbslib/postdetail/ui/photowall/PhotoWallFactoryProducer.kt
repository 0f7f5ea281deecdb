/*
 * Picks the view-model factory. It uses the lazily resolved owner's default factory when the owner
 * exposes one, and otherwise the given fragment's default factory.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class PhotoWallFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Invoking this always resolves the owner delegate.
        val owner = ownerDelegate.value
        val activityFactory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return activityFactory ?: fragment.defaultViewModelProviderFactory
    }
}
