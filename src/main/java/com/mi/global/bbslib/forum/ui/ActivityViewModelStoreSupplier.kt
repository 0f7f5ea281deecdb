/*
 * Wraps an activity as a no-argument function returning its view model store.
 */
package com.mi.global.bbslib.forum.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/** Supplies the activity's view model store. */
class ActivityViewModelStoreSupplier(private val thisViewModels: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
	/**
	 * Read on each call, not cached here; view models kept there share this activity's store.
	 */
	override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
