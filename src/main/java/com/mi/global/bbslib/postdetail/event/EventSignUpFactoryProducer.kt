/*
 * Returns the activity's default ViewModelProvider.Factory on every call, for use when the
 * ViewModel is created lazily.
 */
package com.mi.global.bbslib.postdetail.event

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class EventSignUpFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
