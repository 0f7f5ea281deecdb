/*
 * Does the same lookup as the other store provider: each invoke reads the activity's current
 * ViewModelStore.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProviderCopy(private val activity: ComponentActivity) :
    kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
