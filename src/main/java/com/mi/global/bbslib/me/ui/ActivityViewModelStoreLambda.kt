/*
 * Returns the activity's ViewModelStore, read at each invoke; ComponentActivity throws
 * IllegalStateException if this runs before the activity is attached to its application.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreLambda(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        var viewModelStore = activity.viewModelStore

        return viewModelStore
    }
}
