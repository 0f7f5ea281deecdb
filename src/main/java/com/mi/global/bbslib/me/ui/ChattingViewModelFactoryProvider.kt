/*
 * Returns the activity's default ViewModelProvider.Factory every time it is called, so chat
 * ViewModels created through this producer use that standard factory.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ChattingViewModelFactoryProvider(
    private val activity: ComponentActivity
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val chattingActivity = activity
        val defaultViewModelProviderFactory = chattingActivity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }

}
