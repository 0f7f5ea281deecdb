/*
 * When invoked, it returns the caller's extras if a producer exists, and otherwise the activity's
 * default view model creation extras.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ComponentActivityExtrasLazy(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity):
    Lambda<CreationExtras>(0),
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
