/*
 * Supplies the CreationExtras used to build a ViewModel: it returns the optional producer's result
 * when that result is non-null, and otherwise falls back to the activity's default extras.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reached when the producer is absent or returns null, so a non-null CreationExtras is
        // returned either way.
        return activity.defaultViewModelCreationExtras
    }
}
