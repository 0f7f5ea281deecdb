/*
 * Supplies a ViewModel factory lazily, resolving the owner only when invoked, for code that takes
 * a factory producer function.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Produces the [ViewModelProvider.Factory] of the owner, falling back to this [Fragment]'s default.
 */

class FragmentViewModelFactoryProducer2(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value initializes the lazy owner on the first call; an owner
        // without HasDefaultViewModelProviderFactory yields the fragment's own default factory.
        val it = ownerDelegate.value
        val factory: HasDefaultViewModelProviderFactory? =
            it as? HasDefaultViewModelProviderFactory
        var f = factory?.defaultViewModelProviderFactory
        if (f == null) {
            f = thisViewModels.defaultViewModelProviderFactory
        }
        return f
    }
}
