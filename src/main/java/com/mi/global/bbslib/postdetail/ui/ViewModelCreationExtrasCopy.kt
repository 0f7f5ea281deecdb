/*
 * Prefers the optional producer's CreationExtras and otherwise falls back to the activity's
 * default ViewModel creation extras.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasCopy(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras: CreationExtras?
        if (extrasProducer != null) {
            extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // This default is reached when there is no producer or when it yields null.
        return activity.defaultViewModelCreationExtras
    }
}
