/*
 * Uses the optional extras producer when one is supplied; only when it is null does it fall back
 * to the activity's default creation extras.
 */
package com.mi.global.bbs

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class BBSMainActivitySpecialInlinedViewModelsDefaultClosure12(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
