package com.mi.global.bbslib.headlines.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Returns the [ViewModelStore] of the given activity. */
class ActivityStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    /**
     * Returns the activity's own store, so view models obtained through it are scoped to the
     * activity.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
