/*
 * Adapts an untyped owner producer by casting its result, which throws if the result is not a
 * ViewModelStoreOwner.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: Function0<Any?>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
