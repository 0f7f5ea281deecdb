/*
 * Supplies view-model creation extras: the given producer's result when a producer is passed,
 * otherwise the activity's default creation extras.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val mExtrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = mExtrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
