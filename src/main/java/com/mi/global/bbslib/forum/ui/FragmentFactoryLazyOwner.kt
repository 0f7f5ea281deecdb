/*
 * Resolves which factory builds a view model by asking the lazily created owner first; an owner
 * that implements HasDefaultViewModelProviderFactory supplies its default factory, and any other
 * owner falls back to the fragment's default factory.
 */
package com.mi.global.bbslib.forum.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FragmentFactoryLazyOwner(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return ownerDelegate.value.let { owner ->
            owner as? HasDefaultViewModelProviderFactory
        }?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
    }

}
