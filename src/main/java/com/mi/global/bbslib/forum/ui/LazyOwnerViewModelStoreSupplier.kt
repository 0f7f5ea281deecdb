package com.mi.global.bbslib.forum.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Supplies the view model store of the lazily resolved owner. */
class LazyOwnerViewModelStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
	/**
	 * Reading value resolves the owner on first use, not when this supplier is built.
	 */
	override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
