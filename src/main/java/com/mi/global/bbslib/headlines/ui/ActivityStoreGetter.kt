/*
 * Returns the activity's own ViewModelStore when invoked, so ViewModels fetched through it live at
 * activity scope.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreGetter(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
