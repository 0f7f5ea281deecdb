/*
 * Supplies the activity's default ViewModelProvider.Factory, for use as the factory producer when
 * creating view models.
 */
package com.mi.global.bbslib.discover.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
