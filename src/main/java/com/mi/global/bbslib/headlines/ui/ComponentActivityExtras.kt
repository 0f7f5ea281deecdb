/*
 * Returns creation extras for a ViewModel: the producer's result when it is non-null, otherwise
 * the activity's default creation extras.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ComponentActivityExtras(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras?>(0), Function0<CreationExtras?> {

    override fun invoke(): CreationExtras? {
        // A missing producer and a producer that returns null both fall through to the activity
        // default.
        val extras = extrasProducer?.invoke()
        return if (extras != null) {
            extras
        } else activity.defaultViewModelCreationExtras
    }
}
