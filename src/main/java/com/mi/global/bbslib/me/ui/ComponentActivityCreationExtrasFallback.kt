package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/*
 * Uses the extras from [originalExtrasProducer] when it gives some, else the activity's
 * default extras.
 */
class ComponentActivityCreationExtrasFallback(
    private val originalExtrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    /**
     * The producer, if present, always wins; the activity's defaults are read only as a fallback.
     */
    override fun invoke(): CreationExtras =
        originalExtrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
