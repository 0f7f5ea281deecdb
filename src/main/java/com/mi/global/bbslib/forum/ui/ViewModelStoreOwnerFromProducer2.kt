/*
 * Delegates each call to the wrapped producer, so the owner is resolved freshly at every invoke.
 */
package com.mi.global.bbslib.forum.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerFromProducer2(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
