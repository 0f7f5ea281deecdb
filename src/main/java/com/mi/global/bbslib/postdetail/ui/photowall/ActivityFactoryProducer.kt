/*
 * Wraps an activity as a no-argument function, so its default view-model factory is read only when
 * the function runs.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default view-model factory.
 */
internal class ActivityFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
