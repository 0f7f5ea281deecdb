/*
 * Picks creation extras by falling through the optional producer, then the lazy owner's defaults
 * when it implements the default-factory interface, and finally CreationExtras.Empty.
 */
package com.mi.global.bbslib.forum.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

/**
 * [CreationExtras] lambda function class extension of [Lambda].
 */
class LazyOwnerCreationExtras2(private val extrasProducer: (() -> CreationExtras)?,private val owner: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * Owners without default-factory support get empty extras, not an error.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: ((owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
}
