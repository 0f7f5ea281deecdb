/*
 * Callable object that returns the activity's default ViewModelProvider.Factory, used where a
 * factory lambda is expected.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 *  desc   : 获取该Activity对应的ViewModelProvider.Factory
 */
class ActivityViewModelFactorySupplier(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The property is read anew on every invoke; no factory is kept.
        return activity.defaultViewModelProviderFactory
    }
}
