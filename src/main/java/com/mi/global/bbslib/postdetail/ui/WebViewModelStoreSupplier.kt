/*
 * Returns the activity's ViewModelStore each time it is invoked, for use as a store producer
 * function.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class WebViewModelStoreSupplier(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
