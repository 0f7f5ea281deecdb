/*
 * Supplies the activity's default ViewModelProvider.Factory lazily, reading it from the
 * ComponentActivity each time the function is invoked.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryGetter(private val thisViewModels: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return this.thisViewModels.defaultViewModelProviderFactory
    }
}
