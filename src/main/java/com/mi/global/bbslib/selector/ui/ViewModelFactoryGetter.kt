/*
 * A function object that hands back the activity's default ViewModelProvider factory, looked up on
 * each invocation.
 */
package com.mi.global.bbslib.selector.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory
{
	override fun invoke(): ViewModelProvider.Factory
	{
		val defaultViewModelProviderFactory: ViewModelProvider.Factory = this.activity.defaultViewModelProviderFactory
		return defaultViewModelProviderFactory
	}
}
