/*
 * Gives CreationExtras for a view model lookup: the producer's result when a producer was passed,
 * otherwise the activity's defaultViewModelCreationExtras.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ComponentActivityExtrasFallback(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity):
    Lambda<CreationExtras>(0),
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
