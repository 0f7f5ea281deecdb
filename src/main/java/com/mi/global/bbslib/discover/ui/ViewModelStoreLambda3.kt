/*
 * Returns the ViewModelStore of a lazily resolved owner, resolving the Lazy on first call; its
 * value must be a ViewModelStoreOwner.
 */
package com.mi.global.bbslib.discover.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda3(private val ownerDelegate: Lazy<*>) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
