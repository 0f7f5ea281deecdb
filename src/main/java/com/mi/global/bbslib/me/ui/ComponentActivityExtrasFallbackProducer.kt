/*
 * Resolves the CreationExtras to use when a view model is created for an activity. The optional
 * producer is asked first on every invoke call. When it is absent or returns null, the activity's
 * defaultViewModelCreationExtras is read at that moment and returned.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the producer's extras when it gives any, else the activity's defaults.
class ComponentActivityExtrasFallbackProducer(extrasProducer: Function0<CreationExtras?>?, activity: ComponentActivity) : Function0<CreationExtras> {
    private val extrasProducer = extrasProducer
    private val `$activity` = activity
    override fun invoke(): CreationExtras {
        var defaultViewModelCreationExtras: CreationExtras
        var invoke: Function0<CreationExtras?>? = extrasProducer
        if (invoke != null) {
            var creationExtras: CreationExtras? = invoke.invoke()
            if (creationExtras != null) {
                defaultViewModelCreationExtras = creationExtras
                return defaultViewModelCreationExtras
            }
        }
        defaultViewModelCreationExtras = `$activity`.defaultViewModelCreationExtras
        return defaultViewModelCreationExtras
    }
}
