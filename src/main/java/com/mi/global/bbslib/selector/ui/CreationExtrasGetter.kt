/*
 * Supplies view-model creation extras, using the caller's producer first and falling back to the
 * activity's defaults when there is no producer or it returns null.
 */
package com.mi.global.bbslib.selector.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras
{
	override fun invoke() : CreationExtras
	{
		val producer = this.extrasProducer
		if (producer != null)
		{
			val extras = producer.invoke()
			if (extras != null)
			{
				return extras
			}
		}
		return this.activity.defaultViewModelCreationExtras
	}
}
