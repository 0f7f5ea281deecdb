/*
 * Function object passed where a CreationExtras producer lambda is needed, choosing between
 * caller-supplied extras and the activity's own defaults.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 *  desc   : 获取CreationExtras，extrasProducer为空或返回null时使用该Activity默认的CreationExtras
 */
class ActivityExtrasFallback(
    private val extrasProducer: (() -> CreationExtras)? ,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // No result is stored; each call re-runs the producer, or reads the activity's default
        // extras when no producer was given.
        return extrasProducer?.let { it() }
            ?: activity.defaultViewModelCreationExtras
    }
}
