/*
 * Wraps the activity so that invoking it returns the activity's default ViewModelProvider.Factory,
 * fitting a factory-producer lambda parameter.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 *  desc   : 获取该Activity对应的ViewModelProvider.Factory
 */
class ActivityViewModelFactoryProducer7(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read from the activity at each call rather than stored when constructed.
        return activity.defaultViewModelProviderFactory
    }
}
