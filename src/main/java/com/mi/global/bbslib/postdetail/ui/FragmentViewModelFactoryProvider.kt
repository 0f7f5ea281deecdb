/*
 * Picks the ViewModelProvider.Factory for a view model used from a fragment. It uses the lazily
 * resolved store owner's default factory when that owner has one, and the fragment's own default
 * factory otherwise.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        val factory: ViewModelProvider.Factory?
        val owner1: ViewModelStoreOwner = owner.value
        // An owner that does not implement HasDefaultViewModelProviderFactory gives null here,
        // which sends the call to the fragment fallback on the return line.
        val hasDefaultViewModelProviderFactory = owner1 as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
        } else {
            factory = null
        }
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
