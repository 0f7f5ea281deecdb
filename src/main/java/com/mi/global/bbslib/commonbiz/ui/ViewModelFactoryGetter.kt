/*
 * Supplies the activity's default view model factory on each call, for use where a factory is
 * requested lazily as a function.
 */
package com.mi.global.bbslib.commonbiz.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
  public override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
