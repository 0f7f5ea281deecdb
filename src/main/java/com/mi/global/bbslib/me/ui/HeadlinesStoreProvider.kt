/*
 * Forces the lazy owner on each call and returns its view-model store; a value that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HeadlinesStoreProvider(private val ownerDelegate: Lazy<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
