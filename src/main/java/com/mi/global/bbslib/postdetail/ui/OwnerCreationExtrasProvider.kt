/*
 * Resolves CreationExtras in three steps: the producer's result if a producer is given and returns
 * non-null, then the lazily resolved owner's default extras, then CreationExtras.Empty.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val creationExtras: CreationExtras?
        if (extrasProducer != null) {
            val extras: CreationExtras? = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // The lazy owner is read only when the producer gave nothing.
        val owner1: ViewModelStoreOwner = owner.value
        val hasDefaultViewModelProviderFactory = owner1 as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
        } else {
            creationExtras = null
        }
        // Empty is the last resort for an owner without default extras, so the result is never
        // null.
        return creationExtras ?: CreationExtras.Empty
    }
}
