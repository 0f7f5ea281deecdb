/*
 * Returns the activity's default ViewModelProvider.Factory on each call, so ViewModels obtained
 * through this producer come from the activity's usual factory.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class UserWaitViewModelFactoryProvider(
    private val activity: ComponentActivity
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val userWaitActivity = activity
        val defaultViewModelProviderFactory = userWaitActivity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
