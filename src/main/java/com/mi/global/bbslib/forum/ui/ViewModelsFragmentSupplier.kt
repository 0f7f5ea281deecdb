package com.mi.global.bbslib.forum.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/** Supplies the fragment itself as the view model owner. */
class ViewModelsFragmentSupplier(private val thisViewModels: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
	/**
	 * Returns the same fragment each time, so its own store scopes the view models.
	 */
	override fun invoke(): Fragment = thisViewModels
}
