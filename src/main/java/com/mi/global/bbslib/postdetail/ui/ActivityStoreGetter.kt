/*
 * Wraps a ComponentActivity as a no-argument function that returns its ViewModelStore, read on
 * each call, so view models can be scoped to that activity.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityStoreGetter(activity: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    private val activity: ComponentActivity

    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

    init {
        this.activity = activity
    }
}
