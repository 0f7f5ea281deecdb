/*
 * Calls the producer and casts its result to ViewModelStoreOwner; a non-owner throws
 * ClassCastException.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer2(
    private val ownerProducer: () -> Any
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
