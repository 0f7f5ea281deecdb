/*
 * Returns the activity's default ViewModelProvider.Factory on each call, so ViewModels requested
 * through this producer are made by the activity's ordinary factory.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class IntroductionViewModelFactoryProvider(
    private val activity: ComponentActivity
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val introductionActivity = activity
        val defaultViewModelProviderFactory = introductionActivity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
