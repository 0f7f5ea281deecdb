/*
 * Returns the producer's creation extras when a producer exists, and the activity's default
 * ViewModel creation extras otherwise. This makes it a lazy source of extras for a ViewModel
 * lookup.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasOrDefault(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
