/*
 * Returns the wrapped activity's ViewModelStore each time it is invoked, as a no-argument
 * function.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentViewModelStoreFactory(
    private val activity: ComponentActivity
) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
