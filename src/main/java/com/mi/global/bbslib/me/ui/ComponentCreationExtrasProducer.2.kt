package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComponentCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?,
                                      private val activity: ComponentActivity): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the activity defaults when there is no producer or it returns null.
        extrasProducer?.invoke()?.let { return it }
        return activity.defaultViewModelCreationExtras
    }

}
