/*
 * Supplies CreationExtras for ViewModel creation: the caller's producer result when a producer was
 * passed, otherwise the activity's default extras, read at invoke time.
 */
package com.mi.global.bbs

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class BBSMainActivitySpecialInlinedViewModelsDefaultClosure9(
    private val extrasProducer: Function0<CreationExtras>?,
    private val thisViewModels: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: thisViewModels.defaultViewModelCreationExtras
    }
}
