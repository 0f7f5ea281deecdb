/*
 * Reads the lazy delegate, which initializes it on first use, casts the value to
 * ViewModelStoreOwner and returns that owner's store.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerStoreGetter(
    private val ownerDelegate: Lazy<*>,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
