/*
 * Exposes an activity's view-model store as a no-argument function that reads the store at each
 * call.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's view-model store.
 */
internal class ActivityStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
