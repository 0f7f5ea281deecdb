/*
 * Wraps a fragment as a no-argument function that looks up its host activity's default view model
 * factory on each call.
 */
package com.mi.global.bbslib.forum.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/** Supplies the host activity's default view model factory. */
class ActivityViewModelFactorySupplier(private val thisActivityViewModels: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
	/**
	 * requireActivity throws IllegalStateException while the fragment is detached, so call only
	 * after attachment.
	 */
	override fun invoke(): ViewModelProvider.Factory = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
