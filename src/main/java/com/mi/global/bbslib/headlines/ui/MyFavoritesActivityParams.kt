/*
 * Supplies creation extras: the producer's result when present and non-null, otherwise the
 * activity's default creation extras.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MyFavoritesActivityParams(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
}
