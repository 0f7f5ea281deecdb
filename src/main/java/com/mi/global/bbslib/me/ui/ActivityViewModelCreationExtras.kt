/*
 * Supplies the CreationExtras for an activity-scoped ViewModel, preferring the caller's producer
 * and falling back to the activity's defaults.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityViewModelCreationExtras(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        val extras: CreationExtras?
        if (producer != null) {
            extras = producer.invoke()
            // A producer that returns null counts as absent, so the activity defaults are used.
            if (extras != null) {
                return extras
            }
        }
        return this.activity.defaultViewModelCreationExtras
    }

}
