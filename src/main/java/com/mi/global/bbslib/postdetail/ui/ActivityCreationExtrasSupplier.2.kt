package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * A non-null value from the producer is returned as is. Otherwise the activity's default extras
 * are used.
 */
class ActivityCreationExtrasSupplier(private val extrasProducer: Function0<CreationExtras?>?, activity: ComponentActivity) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    private val activity: ComponentActivity
    override operator fun invoke(): CreationExtras {
        if (extrasProducer != null) {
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
