/*
 * Supplies the CreationExtras for building an activity-scoped ViewModel: the producer's result
 * when it gives one, otherwise the activity's default extras.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasLambda(
    private val extrasProducer: Function0<*>?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var creationExtras: Any? = extrasProducer?.invoke()
        if (creationExtras == null) {
            creationExtras = activity.defaultViewModelCreationExtras
        }
        // The cast throws ClassCastException if the producer returns anything other than
        // CreationExtras.
        return creationExtras as CreationExtras
    }
}
