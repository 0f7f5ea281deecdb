/*
 * Returns the wrapped activity's defaultViewModelProviderFactory on each invoke, behaving exactly
 * like ComponentFactoryProvider, for use as a no-argument factory producer.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentFactoryProviderAlt(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val result = this.activity.defaultViewModelProviderFactory
        return result
    }
}
