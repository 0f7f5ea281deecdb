/*
 * Gives back the activity's default ViewModelProvider.Factory whenever invoked, so ViewModels
 * requested through this producer are created by the activity's usual factory.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BootloaderViewModelFactoryProvider(
    private val activity: ComponentActivity
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val bootloaderActivity = activity
        val defaultViewModelProviderFactory = bootloaderActivity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
