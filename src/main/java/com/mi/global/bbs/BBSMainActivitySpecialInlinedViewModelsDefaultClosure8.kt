/*
 * Hands the activity's ViewModelStore to lazy ViewModel creation, so ViewModels obtained through
 * it live in the activity's scope.
 */
package com.mi.global.bbs

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BBSMainActivitySpecialInlinedViewModelsDefaultClosure8(
    private val thisViewModels: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
