/*
 * Supplies creation extras for a ViewModel. The caller's producer is tried first, and the
 * activity's default extras are used when there is no producer or it yields null.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComponentActivityExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        var creationExtras: CreationExtras? = null
        if (producer != null) {
            creationExtras = producer.invoke()
        }
        if (creationExtras == null) {
            return activity.defaultViewModelCreationExtras
        }
        return creationExtras
    }
}
