/*
 * Supplies a ViewModelStore on demand. Each call reads the lazy owner, which is created on first
 * use, and returns its store.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
