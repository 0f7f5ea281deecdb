/*
 * Casts whatever the producer returns to ViewModelStoreOwner; a null or non-owner result throws.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: Function0<Any?>) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
