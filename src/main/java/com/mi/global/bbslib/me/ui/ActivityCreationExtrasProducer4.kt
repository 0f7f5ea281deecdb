/*
 * Supplies CreationExtras for creating a ViewModel, using the given producer when one is present,
 * otherwise the activity's default creation extras.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer4(private val extrasProducer: Function0<CreationExtras>?, private val thisViewModels: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
