/*
 * Adapts a producer of a specific owner subtype into a plain ViewModelStoreOwner producer, calling
 * it again on each invoke.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.ViewModelStoreOwner

/**
 *  desc   : 通过ownerProducer获取ViewModelStoreOwner
 */
class ViewModelOwnerProducer<T : ViewModelStoreOwner>(
    private val ownerProducer: () -> T
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
