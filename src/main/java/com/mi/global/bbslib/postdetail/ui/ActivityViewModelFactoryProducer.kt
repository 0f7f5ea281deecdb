/*
 * Hands out the activity's default ViewModelProvider.Factory, read at each call rather than
 * captured at construction.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
