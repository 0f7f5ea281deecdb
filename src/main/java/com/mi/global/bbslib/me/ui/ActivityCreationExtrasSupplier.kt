/*
 * Returns the extras from the optional producer when it exists and gives a non-null value;
 * otherwise it returns the activity's default view-model creation extras.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val it = this.extrasProducer
        if (it != null) {
            val invoke = it.invoke()
            if (invoke != null) {
                return invoke
            }
        }
        return activity.defaultViewModelCreationExtras
    }
}
