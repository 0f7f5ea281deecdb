/*
 * Each call yields the activity's default view model factory.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class TaskFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
