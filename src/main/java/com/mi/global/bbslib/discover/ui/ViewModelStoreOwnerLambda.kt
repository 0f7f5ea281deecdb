/*
 * Calls the wrapped owner producer on every invoke, with no caching of its result.
 */
package com.mi.global.bbslib.discover.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerLambda(
    private val ownerProducer: () -> ViewModelStoreOwner,
): Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
