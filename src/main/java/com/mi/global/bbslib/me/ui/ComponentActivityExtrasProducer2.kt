/*
 * Supplies CreationExtras for activity-scoped view model creation. A non-null result from the
 * optional producer wins; a null producer and a producer returning null both lead to the
 * activity's current defaultViewModelCreationExtras. The producer is invoked once per call.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the producer's extras when it gives any, else the activity's defaults.
class ComponentActivityExtrasProducer2(extrasProducer: Function0<CreationExtras?>?, activity: ComponentActivity) : Function0<CreationExtras> {
    private val `$activity` = activity
    private val extrasProducer = extrasProducer
    override fun invoke(): CreationExtras {
        var invoke: Function0<CreationExtras?>? = extrasProducer
        if (invoke != null) {
            var producedExtras: CreationExtras? = invoke.invoke()
            if (producedExtras != null) {
                return producedExtras
            }
        }
        var creationExtras: CreationExtras = `$activity`.defaultViewModelCreationExtras
        return creationExtras
    }
}
