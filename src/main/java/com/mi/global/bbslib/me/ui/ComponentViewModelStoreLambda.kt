/*
 * Returns the activity's ViewModelStore on each call, so ViewModels obtained through it share the
 * activity's lifetime and instances.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ComponentViewModelStoreLambda(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val viewModelStore = activity.viewModelStore

        return viewModelStore
    }
}
