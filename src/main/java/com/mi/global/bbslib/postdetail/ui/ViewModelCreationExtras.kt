/*
 * Supplies CreationExtras for a ViewModel, using the optional producer's result when one is given
 * and otherwise the activity's defaults.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtras(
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
        // This fallback is also reached when the producer returns null.
        return activity.defaultViewModelCreationExtras
    }
}
