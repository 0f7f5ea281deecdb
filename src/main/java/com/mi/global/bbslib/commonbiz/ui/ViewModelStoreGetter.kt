/*
 * Returns the activity's view model store whenever it is invoked, so callers can pass it as a
 * function.
 */
package com.mi.global.bbslib.commonbiz.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
  public override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
