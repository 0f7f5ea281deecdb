/*
 * Returns the activity's ViewModelStore on each call, so the ViewModels it holds live in the
 * activity's scope.
 */
package com.mi.global.bbslib.postdetail.event

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class EventSignUpStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
