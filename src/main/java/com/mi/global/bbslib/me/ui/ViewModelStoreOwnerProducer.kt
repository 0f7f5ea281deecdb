/*
 * Forwards to the wrapped producer on every call and returns whatever owner it yields.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    public override fun invoke(): ViewModelStoreOwner= ownerProducer()
}
