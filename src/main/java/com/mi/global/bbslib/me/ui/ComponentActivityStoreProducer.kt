/*
 * Returns the activity's own viewModelStore on each invoke, so view models kept there are scoped
 * to that activity.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentActivityStoreProducer(activity: ComponentActivity) : Function0<ViewModelStore> {
    private val `$activity` = activity
    override fun invoke(): ViewModelStore {
        var viewModelStore: ViewModelStore = `$activity`.viewModelStore
        return viewModelStore
    }
}
