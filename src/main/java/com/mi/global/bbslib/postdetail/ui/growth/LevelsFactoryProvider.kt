/*
 * Returns the activity's default factory each time a levels view model is created.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LevelsFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
