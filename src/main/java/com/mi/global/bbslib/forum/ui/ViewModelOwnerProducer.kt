package com.mi.global.bbslib.forum.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Resolves the view model store owner from the given producer. */
class ViewModelOwnerProducer(private val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
	/**
	 * Throws ClassCastException if the producer returns something other than a
	 * ViewModelStoreOwner.
	 */
	override fun invoke() : ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
