/*
 * Callable object returning the activity's ViewModelStore, so ViewModels obtained through it are
 * scoped to that activity.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 *  desc   : 获取该Activity对应的ViewModelStore
 */
class ActivityViewModelStoreProducer4(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Looked up on each call; no reference is held.
        return activity.viewModelStore
    }
}
