/*
 * Supplies ViewModel creation extras on demand. A non-null result from the caller's producer is
 * used first; otherwise the activity's defaults are returned.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val invoke: CreationExtras? = this.extrasProducer?.invoke()
        if (invoke != null) {
            return invoke
        }
        // Reached when there is no producer or it returns null.
        return this.activity.defaultViewModelCreationExtras
    }
}
