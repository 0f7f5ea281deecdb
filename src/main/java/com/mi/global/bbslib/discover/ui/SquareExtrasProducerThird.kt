/*
 * Returns a lambda giving creation extras from the caller's producer, else the owner's defaults,
 * else CreationExtras.Empty; the lazy owner is forced only when the producer is absent or returns
 * null.
 */
package com.mi.global.bbslib.discover.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

fun SquareExtrasProducerThird(
    ownerDelegate: Lazy<ViewModelStoreOwner>,
    extrasProducer: Function0<CreationExtras?>?
): Function0<CreationExtras> = {
    extrasProducer?.invoke()
        ?: (ownerDelegate.value.let { owner -> (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras }
            ?: CreationExtras.Empty)
}
