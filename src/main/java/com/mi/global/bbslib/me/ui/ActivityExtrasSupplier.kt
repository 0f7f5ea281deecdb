/*
 * Callable object that yields CreationExtras when invoked, used in place of a lambda so ViewModel
 * setup can choose caller or activity extras.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 *  desc   : 获取CreationExtras，extrasProducer为空或返回null时使用该Activity默认的CreationExtras
 */
class ActivityExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)? ,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Nothing is remembered between calls, so repeated invokes may hand back different extras
        // if the producer does.
        return extrasProducer?.let { it() }
            ?: activity.defaultViewModelCreationExtras
    }
}
