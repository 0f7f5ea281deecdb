/*
 * Acts as a lazy CreationExtras source, preferring an optional producer and otherwise the
 * activity's default extras.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducerAlt(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // The producer is re-run on each invocation; nothing is cached here.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
