/*
 * Forces the lazy owner and returns its view-model store; a value that is not an owner fails the
 * cast.
 */
package com.mi.global.bbslib.headlines.ui

class OwnerStoreProvider(private val ownerDelegate: kotlin.Lazy<*>) : Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return (ownerDelegate.value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
    }
}
