/*
 * Returns the producer's result as a ViewModelStoreOwner; a null result or one of another type
 * fails the cast.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class HelpViewModelOwnerProducer(private val ownerProducer: Function0<Any?>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
