/*
 * Returns the activity's defaultViewModelProviderFactory, read anew on each invoke call, wherever
 * a function producing a factory is expected.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentActivityFactoryProducer(activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    private val `$activity` = activity
    override fun invoke(): ViewModelProvider.Factory {
        var defaultViewModelProviderFactory: ViewModelProvider.Factory = `$activity`.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
