/*
 * Invokes the wrapped function and casts its result, throwing if it is no ViewModelStoreOwner.
 */
package com.mi.global.bbslib.commonbiz.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
