/*
 * Returns the lazily resolved owner's view model store; the owner is resolved on first call.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HeadlinesFactoryProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
