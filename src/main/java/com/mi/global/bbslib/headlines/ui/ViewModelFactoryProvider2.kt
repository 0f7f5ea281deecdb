/*
 * Wraps an activity as a function returning its default view-model factory, usable wherever a ()
 * -> ViewModelProvider.Factory is expected.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default view-model factory.
 */
class ViewModelFactoryProvider2(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    /**
     * Reads the factory anew on each call, so call it only once the activity is attached to its
     * application.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
