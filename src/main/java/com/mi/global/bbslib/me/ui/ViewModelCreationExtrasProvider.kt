/*
 * Resolves CreationExtras for a view-model lookup. A non-null result from the caller's producer
 * wins; otherwise the owner supplies its default extras, or CreationExtras.Empty if it has no
 * default factory.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ViewModelCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val result = if (extrasProducer != null) {
            extrasProducer!!.invoke()
        } else {
            null
        }
        if (result != null) {
            return result
        }
        // Read only after the producer yields nothing, so the lazy owner is not resolved when the
        // producer succeeds.
        val owner = owner.value
        val default: CreationExtras
        default = if (owner is HasDefaultViewModelProviderFactory) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        return default
    }
}
