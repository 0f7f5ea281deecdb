/*
 * Supplies a view model factory on demand. The lazy owner is resolved only when the factory is
 * first requested. An owner without default factories yields the fragment's own default factory
 * instead.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the owner's default [ViewModelProvider.Factory], falling back to the [Fragment]'s. */
class ForumBoardProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
