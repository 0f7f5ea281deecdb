/*
 * Hands the activity's default ViewModelProvider.Factory to lazy ViewModel creation, reading it
 * from the activity each time it is invoked.
 */
package com.mi.global.bbs

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BBSMainActivitySpecialInlinedViewModelsDefaultClosure7(
    private val thisViewModels: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
