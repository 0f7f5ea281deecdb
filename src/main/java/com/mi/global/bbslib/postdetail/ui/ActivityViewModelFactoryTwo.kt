/*
 * Supplies the activity's default ViewModel factory on each call, so a lazy ViewModel lookup can
 * ask for it later.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryTwo(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
