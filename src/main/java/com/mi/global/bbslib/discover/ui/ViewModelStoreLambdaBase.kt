/*
 * Returns a lambda that forces the lazy owner and yields its view model store.
 */
package com.mi.global.bbslib.discover.ui

import androidx.lifecycle.ViewModelStoreOwner

fun ViewModelStoreLambdaBase(ownerDelegate: Lazy<ViewModelStoreOwner>) = {
    ownerDelegate.value.viewModelStore
}
