/*
 * Resolves the lazy owner on the first call and returns its ViewModelStore, so the owner is
 * created only when needed.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class OwnerViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
