/*
 * Hands out the activity's ViewModelStore on demand, reading it from the ComponentActivity at each
 * invocation.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val thisViewModels: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.thisViewModels.viewModelStore
    }
}
