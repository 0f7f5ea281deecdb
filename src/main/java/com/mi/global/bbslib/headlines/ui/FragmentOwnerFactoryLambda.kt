/*
 * Chooses the ViewModel factory for a lazily resolved owner, using its default factory when
 * available and the fragment's default factory otherwise.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FragmentOwnerFactoryLambda(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner?>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolving the Lazy here defers owner lookup to first use; a null owner or one without a
        // default factory falls back to the fragment.
        val owner: ViewModelStoreOwner? = this.owner.value
        return ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?.takeIf { it != null } ?: fragment.defaultViewModelProviderFactory)
    }
}
