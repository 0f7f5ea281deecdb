/*
 * A function object returning the activity's ViewModelStore, so view models kept there are scoped
 * to that activity.
 */
package com.mi.global.bbslib.selector.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore
{
	override fun invoke(): ViewModelStore
	{
		val viewModelStore: ViewModelStore = this.activity.viewModelStore
		return viewModelStore
	}
}
