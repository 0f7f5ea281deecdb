/*
 * Wraps an activity so that its default view-model factory can be passed around as a zero-argument
 * function and fetched only when that function is invoked.
 */
package com.mi.global.bbslib.forum.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
