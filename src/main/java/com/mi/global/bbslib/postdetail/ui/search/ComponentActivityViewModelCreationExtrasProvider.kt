/*
 * Supplies CreationExtras for view model creation: the optional producer's result when it gives
 * one, otherwise the activity's default extras.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComponentActivityViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val creationExtras = extrasProducer?.invoke()
        // A missing producer and a producer that returns null both fall back to the activity's
        // defaults.
        return creationExtras ?: activity.defaultViewModelCreationExtras
    }
}
