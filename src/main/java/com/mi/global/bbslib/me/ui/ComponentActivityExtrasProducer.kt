/*
 * Produces CreationExtras on demand, using the supplied producer when it is non-null and the
 * activity's defaultViewModelCreationExtras when it is null.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ComponentActivityExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity):
    Lambda<CreationExtras>(0),
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
