/*
 * Supplies CreationExtras for view-model creation as a no-argument function. The caller's producer
 * wins when it is given and returns a non-null value; otherwise the activity's default extras are
 * used.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?, activity: ComponentActivity) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    private val activity: ComponentActivity
    override operator fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            // A null result from the producer is not returned but falls through to the activity
            // default.
            val extras: CreationExtras? = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        return activity.defaultViewModelCreationExtras
    }

    init {
        this.activity = activity
    }
}
