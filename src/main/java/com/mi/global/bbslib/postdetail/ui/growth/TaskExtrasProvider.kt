/*
 * Uses the caller's extras producer when present, and otherwise falls back to the activity's
 * default creation extras.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class TaskExtrasProvider(
    private val extrasProducer: (()-> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
