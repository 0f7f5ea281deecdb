/*
 * Produces CreationExtras for a ViewModel lookup: the supplied producer wins when it is non-null,
 * otherwise the lazily resolved owner's default extras, otherwise CreationExtras.Empty.
 */
package com.mi.global.bbslib.discover.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
): Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: let {
        // Reading value here forces the lazy owner to resolve.
        val owner = ownerDelegate.value
        return@let (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
