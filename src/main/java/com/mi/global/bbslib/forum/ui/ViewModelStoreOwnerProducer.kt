package com.mi.global.bbslib.forum.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Resolves the view model store owner from the given producer. */
class ViewModelStoreOwnerProducer(private val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
	/**
	 * The cast fails if the producer returns a non-owner, so a wrong producer shows up on first
	 * use.
	 */
	override fun invoke() : ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
