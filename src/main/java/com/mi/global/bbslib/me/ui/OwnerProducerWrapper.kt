/*
 * Calls the given producer and casts its result to ViewModelStoreOwner, throwing if the result is
 * null or some other type.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProducerWrapper(
    private val ownerProducer: () -> Any?,
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
