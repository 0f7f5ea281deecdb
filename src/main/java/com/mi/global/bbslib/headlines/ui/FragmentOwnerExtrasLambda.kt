/*
 * Builds creation extras for a ViewModel tied to a lazily resolved owner, trying three sources in
 * turn: a non-null result from the producer, then the owner's default extras, then the empty set.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class FragmentOwnerExtrasLambda(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val owner: Lazy<ViewModelStoreOwner?>
) : Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        val extras: CreationExtras? = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // Reading the Lazy here resolves the owner only when extras are first needed, not when
        // this object is built.
        val owner: ViewModelStoreOwner? = this.owner.value
        // A null owner, or one not implementing HasDefaultViewModelProviderFactory, yields
        // CreationExtras.Empty, so the result is never null.
        return ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: (CreationExtras.Empty as CreationExtras)) as CreationExtras
    }
}
