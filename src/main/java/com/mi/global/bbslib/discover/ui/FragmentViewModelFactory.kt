/*
 * Picks the ViewModel factory: the lazily resolved owner's default factory when it has one,
 * otherwise the fragment's own default factory.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class FragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
): Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val defaultFactory =  (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        // An owner that is not HasDefaultViewModelProviderFactory falls back to the fragment's
        // factory.
        return defaultFactory ?: fragment.defaultViewModelProviderFactory
    }
}
