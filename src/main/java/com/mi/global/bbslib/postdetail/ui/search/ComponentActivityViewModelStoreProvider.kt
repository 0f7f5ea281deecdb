/*
 * Yields the activity's own ViewModelStore on each call, so view models obtained through it live
 * as long as that activity's store.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
