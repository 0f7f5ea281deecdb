/*
 * Casts the wrapped producer's result to ViewModelStoreOwner; null or any other type makes the
 * cast throw.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class HeadlinesViewModelOwnerProducer(private val ownerProducer: Function0<Any?>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
