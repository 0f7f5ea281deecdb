/*
 * Returns a lambda that forces the lazy owner when called and yields its default view model
 * factory if it has one, otherwise the fragment's default factory.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun FragmentFactoryResolverCopy(
    ownerDelegate: Lazy<ViewModelStoreOwner>,
    fragment: Fragment
): () -> ViewModelProvider.Factory = {
    ownerDelegate.value.let { storeOwner -> (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
        ?: fragment.defaultViewModelProviderFactory
}
