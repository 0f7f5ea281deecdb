/*
 * A no-argument function choosing creation extras: a non-null producer result wins, otherwise the
 * activity's defaults.
 */
package com.mi.global.bbslib.forum.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/** Creation extras from the given producer, else the activity's defaults. */
class ComponentActivityExtrasSupplier(private val extrasProducer: Function0<*>?, private val thisViewModels: ComponentActivity) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
	/**
	 * A null producer or null result falls back to defaults; a non-null result of another type
	 * throws ClassCastException at the cast.
	 */
	override fun invoke(): CreationExtras = (extrasProducer?.invoke() as CreationExtras?) ?: thisViewModels.defaultViewModelCreationExtras
}
