/*
 * Returns the activity's default ViewModelProvider.Factory on each call, in the no-argument
 * producer shape, so ViewModels built through it use the activity's standard factory.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AppSettingsViewModelFactoryProvider(
    private val activity: ComponentActivity
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val appSettingsActivity = activity
        val defaultViewModelProviderFactory = appSettingsActivity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
