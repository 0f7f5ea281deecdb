/*
 * Supplies view model creation extras from the given producer, or the activity's defaults when no
 * producer is given.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LevelDetailsExtrasProvider(
    private val extrasProducer: (()-> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
