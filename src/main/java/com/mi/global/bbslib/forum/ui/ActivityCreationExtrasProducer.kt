/*
 * Supplies CreationExtras for a view model request made from an activity: the given producer's
 * result when a producer was passed, else the activity's default creation extras.
 */
package com.mi.global.bbslib.forum.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer == null) {
            return activity.defaultViewModelCreationExtras
        }
        return producer() ?: activity.defaultViewModelCreationExtras
    }
}
