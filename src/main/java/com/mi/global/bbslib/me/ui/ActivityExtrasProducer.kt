/*
 * Supplies CreationExtras for creating an activity-scoped ViewModel, taking them from an optional
 * caller producer or else from the activity.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 *  desc   : 获取CreationExtras，extrasProducer为空或返回null时使用该Activity默认的CreationExtras
 */
class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)? ,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Evaluated on every invoke: a present producer always wins, and the activity default is
        // read only when the producer is null.
        return extrasProducer?.let { it() }
            ?: activity.defaultViewModelCreationExtras
    }
}
