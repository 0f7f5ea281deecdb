/*
 * Supplies the activity's default ViewModelProvider.Factory, which is read at each invocation
 * rather than captured at construction.
 */
package com.mi.global.bbs

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BBSMainActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
