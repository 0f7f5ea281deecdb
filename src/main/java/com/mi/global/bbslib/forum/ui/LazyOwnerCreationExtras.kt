/*
 * Resolves ViewModel creation extras: the optional producer wins, then the owner's default extras
 * if it offers them, else the empty set.
 */
package com.mi.global.bbslib.forum.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class LazyOwnerCreationExtras(private val extrasProducer: (() -> CreationExtras)?,private val owner: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * The lazy owner is only forced when no producer was given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: ((owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
}
