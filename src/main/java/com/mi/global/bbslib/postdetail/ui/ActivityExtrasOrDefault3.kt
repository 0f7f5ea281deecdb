/*
 * Acts as a zero-argument function that delegates to an optional extras producer. When the
 * producer is null, it falls back to the default ViewModel creation extras of the given activity.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasOrDefault3(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
