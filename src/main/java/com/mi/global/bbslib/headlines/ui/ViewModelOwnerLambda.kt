/*
 * Adapts an owner-producing lambda to Function0, calling the producer anew on every invoke instead
 * of caching its result.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
