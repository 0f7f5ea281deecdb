/*
 * Returns the activity's ViewModelStore on each call, just as ViewModelStoreGetter does.
 */
package com.mi.global.bbslib.selector.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
