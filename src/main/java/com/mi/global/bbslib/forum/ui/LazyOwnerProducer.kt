/*
 * Wraps an owner producer as a Function0, calling it anew on every invoke without caching its
 * result.
 */
package com.mi.global.bbslib.forum.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class LazyOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
