/*
 * Casts whatever the producer returns to ViewModelStoreOwner, failing at call time for anything
 * else.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(private val ownerProducer: () -> Any?) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
