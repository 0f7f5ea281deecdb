/*
 * Yields the held activity's ViewModelStore, reading the activity's property again on each
 * invocation.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentViewModelStoreSupplier(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
