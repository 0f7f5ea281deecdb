/*
 * Returns the given activity's default ViewModelProvider.Factory on every invocation, so the
 * factory is read only when it is requested.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val thisViewModels: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return this.thisViewModels.defaultViewModelProviderFactory
    }
}
