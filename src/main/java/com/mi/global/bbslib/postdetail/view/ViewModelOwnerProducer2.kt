/*
 * Wraps an untyped owner producer, casting each result to ViewModelStoreOwner; any other type
 * throws ClassCastException.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer2(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
