/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving that owner on first call.
 */
package com.mi.global.bbslib.discover.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
): Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
