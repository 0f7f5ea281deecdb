package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Gives creation extras for a view model, preferring the caller's producer when one is provided.
 */
class PrivacyExtrasProvider(
    private val extrasProducer: (() -> Any?)?,
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * If the producer returns a non-null value that is not CreationExtras, the cast throws rather
     * than falling back.
     */
    override fun invoke(): CreationExtras {
        // falls back to the activity's default extras when the producer is absent or yields null
        return (extrasProducer?.invoke() as CreationExtras?) ?: activity.defaultViewModelCreationExtras
    }
}
