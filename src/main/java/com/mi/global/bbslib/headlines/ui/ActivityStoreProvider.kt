/*
 * Returns the activity's view-model store, read each time the function is invoked.
 */
package com.mi.global.bbslib.headlines.ui

class ActivityStoreProvider(
    private val activity: androidx.activity.ComponentActivity
) : Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}
