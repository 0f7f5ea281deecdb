/*
 * Supplies view-model creation extras, taking them from the caller's producer and falling back to
 * the activity's default extras when no producer was given.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: androidx.activity.ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
