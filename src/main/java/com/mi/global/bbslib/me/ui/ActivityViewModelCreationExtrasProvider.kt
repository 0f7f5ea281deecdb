/*
 * Supplies the CreationExtras used when building a ViewModel. The optional producer's result wins;
 * the activity's default extras are used when there is no producer or when it returns null.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var defaultViewModelCreationExtras: CreationExtras
        val creationExtrasInvoke = extrasProducer?.invoke()
        if (creationExtrasInvoke != null) {
            defaultViewModelCreationExtras = creationExtrasInvoke
        } else {
            defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        }
        return defaultViewModelCreationExtras
    }
}
