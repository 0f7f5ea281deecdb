/*
 * Gives the activity's view-model store on demand, looked up each time it is invoked.
 */
package com.mi.global.bbslib.headlines.ui

class ActivityViewModelStoreProvider(private val activity: androidx.activity.ComponentActivity) : Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}
