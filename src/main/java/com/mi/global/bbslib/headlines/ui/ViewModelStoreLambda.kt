/*
 * Exposes the view model store of a lazily resolved owner as a Function0. The first invoke forces
 * the Lazy, and later calls reuse that same owner.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
