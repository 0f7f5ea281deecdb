/*
 * Casts whatever the producer returns to a view model store owner; a result that is not an owner
 * throws a ClassCastException.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer2(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
