/*
 * Gives the creation extras from the optional producer, or the activity's default extras when the
 * producer is null.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LevelsExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
