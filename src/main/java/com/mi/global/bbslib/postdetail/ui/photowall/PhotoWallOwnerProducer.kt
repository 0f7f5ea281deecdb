/*
 * Forwards every call to the wrapped producer without caching its result.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.lifecycle.ViewModelStoreOwner

class PhotoWallOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
