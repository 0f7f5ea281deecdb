/*
 * Wraps an owner producer and calls it again on every invoke, returning whatever owner it gives.
 */
package com.mi.global.bbslib.forum.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerFromProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
