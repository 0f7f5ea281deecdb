/*
 * Supplies CreationExtras for building a view model. It returns the given producer's result when
 * that result is non-null. Otherwise it returns the owner's default extras if the owner implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty if it does not. The owner Lazy is
 * read only on that fallback path.
 */
package com.mi.global.bbslib.forum.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        return extrasProducer?.invoke()
            ?: owner.value.let {
                if (it is HasDefaultViewModelProviderFactory) {
                    it.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
    }
}
