/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call triggers the owner's
 * lazy initialization.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OwnerViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore?>(0), Function0<ViewModelStore?> {

    override fun invoke(): ViewModelStore? {
        return ownerDelegate.value.viewModelStore
    }
}
