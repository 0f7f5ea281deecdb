/*
 * Builds a lambda that, on each call, supplies a view model factory: the owner's default factory
 * if it has one, else the fragment's.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

fun FragmentFactoryResolver(ownerDelegate: Lazy<ViewModelStoreOwner>, fragment: Fragment) = {
    ownerDelegate.value.let { storeOwner ->
        (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    } ?: fragment.defaultViewModelProviderFactory
}
