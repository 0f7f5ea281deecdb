/*
 * Returns the activity's ViewModelStore on each call, so ViewModels requested through it are
 * scoped to and kept by that activity.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val componentActivity = activity
        val viewModelStore = componentActivity.viewModelStore
        return viewModelStore
    }
}
