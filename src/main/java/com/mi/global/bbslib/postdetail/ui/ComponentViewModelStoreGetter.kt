/*
 * Returns the activity's ViewModelStore on every call, implementing Function0 directly so it fits
 * wherever a store provider is expected.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentViewModelStoreGetter(
    private val activity: ComponentActivity
) : kotlin.jvm.functions.Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
