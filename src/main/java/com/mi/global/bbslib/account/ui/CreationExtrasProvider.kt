/*
 * Supplies ViewModel creation extras on demand: it uses the producer's value when a producer
 * exists and returns non-null, and otherwise falls back to the activity's defaults.
 */
package com.mi.global.bbslib.account.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModel 的 CreationExtras 提供者，未提供时使用 Activity 的默认值
 */
class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
