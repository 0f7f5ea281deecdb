/*
 * Returns the given producer's extras if that producer is non-null, otherwise falls back to the
 * activity's default creation extras.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasProducer2(private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
        activity.defaultViewModelCreationExtras
}
