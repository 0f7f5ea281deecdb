/*
 * Picks the view-model factory lazily. Each call reads the owner at that moment and returns the
 * owner's default factory if the owner offers one; otherwise it returns the fragment's own default
 * factory.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val ownerValue = owner.value
        val ownerValueFactory =
            if (ownerValue is HasDefaultViewModelProviderFactory) ownerValue else null
        return ownerValueFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
