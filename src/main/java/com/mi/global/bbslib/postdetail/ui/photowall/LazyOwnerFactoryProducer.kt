/*
 * Picks a view-model factory at call time, falling back when the lazily resolved owner offers
 * none.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the lazily resolved owner's default factory, falling back to the fragment's.
 */
internal class LazyOwnerFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<*>) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner to initialize; an owner without a default factory
        // fails the safe cast and yields the fragment's factory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
