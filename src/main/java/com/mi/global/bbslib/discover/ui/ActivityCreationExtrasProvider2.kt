/*
 * Supplies CreationExtras for creating view models: the producer's result when a producer is
 * given, otherwise the activity's default creation extras.
 */
package com.mi.global.bbslib.discover.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider2(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val ex = this.extrasProducer
        return ex?.invoke() ?: this.activity.defaultViewModelCreationExtras
    }
}
