/*
 * Returns the ViewModel creation extras from the given producer when one is passed, otherwise the
 * activity's default extras.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComponentActivityExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The fallback applies only when no producer was given, because the producer's own result
        // cannot be null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
