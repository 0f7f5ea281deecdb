/*
 * Supplies CreationExtras lazily, taking them from the optional producer first and from the
 * activity's default creation extras when there is none.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ComponentActivityExtrasSupplier(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity):
    Lambda<CreationExtras>(0),
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
