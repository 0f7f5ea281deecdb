/*
 * Returns the activity's ViewModelStore each call, so the view models it holds belong to that
 * activity.
 */
package com.mi.global.bbs

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BBSMainActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
