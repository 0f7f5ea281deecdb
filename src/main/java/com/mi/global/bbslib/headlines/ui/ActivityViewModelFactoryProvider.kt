/*
 * Supplies the activity's default view-model factory, read from the activity on each invoke rather
 * than captured when built.
 */
package com.mi.global.bbslib.headlines.ui

class ActivityViewModelFactoryProvider(
    private val activity: androidx.activity.ComponentActivity,
) : Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
