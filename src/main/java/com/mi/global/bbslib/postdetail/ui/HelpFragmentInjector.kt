/*
 * Supplies the CreationExtras for building a view model: the given producer's result when there is
 * one, otherwise the activity's default extras.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class HelpFragmentInjector(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val defaultCreationExtras = extrasProducer?.invoke()

        return defaultCreationExtras ?: activity.defaultViewModelCreationExtras
    }
}
