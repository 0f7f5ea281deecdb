package com.mi.global.bbslib.forum.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/** Creation extras from the given producer, else the host activity's defaults. */
class ActivityViewModelExtrasSupplier(private val extrasProducer: Function0<*>?, private val thisActivityViewModels: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
	/**
	 * A producer that yields null falls back to the activity defaults; a non-CreationExtras result
	 * throws on the cast.
	 */
	override fun invoke(): CreationExtras = (extrasProducer?.invoke() as CreationExtras?) ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
