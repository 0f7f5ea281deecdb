/*
 * Picks the ViewModel factory for a lazily resolved owner. It uses the owner's own default factory
 * when the owner provides one, and otherwise falls back to the fragment's default factory.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OwnerViewModelFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory?>(0), Function0<ViewModelProvider.Factory?> {

    override fun invoke(): ViewModelProvider.Factory? {
        // Reading value resolves the lazy owner on its first use, and later calls reuse that
        // owner.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        val factory: HasDefaultViewModelProviderFactory? =
            (if (owner is HasDefaultViewModelProviderFactory) owner else null)
        val defaultFactory = factory?.defaultViewModelProviderFactory
        // An owner that only implements ViewModelStoreOwner has no default factory, so it takes
        // the fragment's factory.
        return if (defaultFactory != null) defaultFactory else thisViewModels.defaultViewModelProviderFactory
    }
}
