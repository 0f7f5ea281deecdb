/*
 * Supplies ViewModel creation extras. It prefers the optional producer's result and falls back to
 * the activity's defaults when the producer is absent or returns null.
 */
package com.mi.global.bbslib.postdetail.event

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class EventUsersExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
