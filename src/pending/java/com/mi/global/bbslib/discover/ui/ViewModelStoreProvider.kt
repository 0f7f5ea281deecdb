/*
 * Returns the activity's own ViewModelStore, so view models obtained through it are kept in that
 * activity's store.
 */
package com.mi.global.bbslib.discover.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
