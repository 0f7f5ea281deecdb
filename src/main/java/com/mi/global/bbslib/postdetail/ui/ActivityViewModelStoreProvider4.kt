/*
 * Returns the given activity's ViewModelStore each time it is invoked, so ViewModels resolved
 * through it are scoped to that activity.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider4(private val activity: ComponentActivity) :
    kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
