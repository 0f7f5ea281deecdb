/*
 * Calls the wrapped producer and casts its untyped result to a view-model store owner, failing on
 * any other type.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: kotlin.jvm.functions.Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
