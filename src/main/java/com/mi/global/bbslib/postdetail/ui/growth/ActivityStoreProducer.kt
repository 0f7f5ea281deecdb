/*
 * Function object that returns the activity's view-model store each time it is invoked.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val activity:ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
