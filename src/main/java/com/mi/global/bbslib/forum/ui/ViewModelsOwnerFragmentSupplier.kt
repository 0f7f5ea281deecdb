package com.mi.global.bbslib.forum.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/** Supplies the fragment itself as the view model owner. */
class ViewModelsOwnerFragmentSupplier(private val thisViewModels: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
	/**
	 * The fragment itself is the owner, scoping view models to its lifecycle.
	 */
	override fun invoke(): Fragment = thisViewModels
}
