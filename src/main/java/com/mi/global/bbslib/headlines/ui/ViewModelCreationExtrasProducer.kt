/*
 * Produces creation extras from the supplied producer, or from the activity's defaults when no
 * producer was given; the activity is read only when invoked.
 */
package com.mi.global.bbslib.headlines.ui

class ViewModelCreationExtrasProducer(
    private val extrasProducer: Function0<androidx.lifecycle.viewmodel.CreationExtras>?,
    private val activity: androidx.activity.ComponentActivity
) : Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
