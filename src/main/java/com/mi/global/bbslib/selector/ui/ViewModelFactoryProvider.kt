/*
 * Supplies the activity's default ViewModelProvider factory on demand, just as
 * ViewModelFactoryGetter does.
 */
package com.mi.global.bbslib.selector.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
