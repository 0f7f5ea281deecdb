/*
 * Returns the activity's ViewModelStore on each call, doing the same lookup as
 * ActivityViewModelStoreGetter in a separate class.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier2(private val thisViewModels: ComponentActivity) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
