/*
 * Returns the activity's view-model store when invoked, tying view models to the activity.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLazy(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
